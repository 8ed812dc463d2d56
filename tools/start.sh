#!/usr/bin/env bash
# Starts the app as a user would: the backend stand-in (stubs/backend) on a free local port, then,
# under Robolectric, the manifest's launcher activity, run until it reaches a screen whose texts are
# printed and whose picture is saved to target/start/screen.png. Usage: tools/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("localhost", 0)); print(s.getsockname()[1])')
mkdir -p target
stubs/backend/run.sh "$port" > target/stubs-backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/localhost/$port) 2>/dev/null && break; sleep 0.2; done
mvn -B -q test-compile surefire:test@default-test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dzenith_host="http://localhost:$port/" | grep -E '^(start|screen|picture|  )'
