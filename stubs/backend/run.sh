#!/bin/sh
# Starts the stand-in backend (stubs/backend): ./run.sh [port], port 8080 by default.
# Compiles the server with the JDK and Gson from the local Maven repository, then serves data.json.
set -e
here=$(cd "$(dirname "$0")" && pwd)
gson=$(ls "$HOME"/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar)
out=$(mktemp -d)
javac -d "$out" -cp "$gson" "$here"/java/stub/backend/*.java
exec java -cp "$out:$gson" stub.backend.BackendServer "${1:-8080}" "$here/data.json"
