#!/usr/bin/env bash
# Prepare Android inputs for a plain Maven build:
#  - unpack every AAR copied by maven-dependency-plugin (target/aar-main, target/aar-all)
#  - put classes.jar (+ libs/*.jar) contents of main AARs into target/classes, test-only AARs into target/test-classes
#  - compile app + AAR resources with aapt into one resource apk and R.java for app and every AAR package
#  - write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE="$1"; T="$2"; AAPT="${AAPT:-aapt}"; AAPT2="${AAPT2:-/usr/bin/aapt2}"; FRAMEWORK="${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}"
STUBS="$BASE/stubs/android"
AARS="$T/aars"; GEN="$T/generated-sources/aapt"; OUT="$T/android"
( cd "$T/framework" && [ -f framework.apk ] || zip -q -0 framework.apk resources.arsc AndroidManifest.xml )
mkdir -p "$AARS" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"
# 0. source mirror without the excluded files (one path/glob per line in excluded-sources.txt)
for pair in main:src-main test:src-test; do
  src="$BASE/src/${pair%%:*}/java"; dst="$T/${pair##*:}"
  rm -rf "$dst"; mkdir -p "$dst"; [ -d "$src" ] && cp -a "$src/." "$dst/"
  # stand-ins for outside libraries that no registry serves (stubs/android) compile with the app
  [ "${pair%%:*}" = main ] && [ -d "$STUBS" ] && cp -a "$STUBS/." "$dst/"
  if [ -f "$BASE/excluded-sources.txt" ]; then
    while IFS= read -r pat; do
      pat="${pat%%#*}"; pat="$(echo "$pat" | xargs)"; [ -z "$pat" ] && continue
      ( cd "$dst" && shopt -s nullglob globstar && for f in $pat; do rm -rf -- "$f"; done )
    done < "$BASE/excluded-sources.txt"
  fi
done
declare -A MAIN=()
for f in "$T"/aar-main/*.aar; do [ -e "$f" ] && MAIN[$(basename "$f")]=1; done
resdirs=(); pkgs=(); assets=(); rtxt=()
for f in "$T"/aar-all/*.aar; do
  n=$(basename "$f" .aar); d="$AARS/$n"
  if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    if [[ -n "${MAIN[$n.aar]:-}" ]]; then dest="$T/classes"; else dest="$T/test-classes"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    touch "$d/.stamp"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p") && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && rtxt+=("$p=$d/R.txt")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/flat"
if [ "${RESTOOL:-aapt2}" = aapt2 ]; then
  # compile each AAR res dir once (cached), the app res dir every time; link with overlays (app last = highest priority)
  overlays=()
  for ((i=1; i<${#resdirs[@]}; i+=2)); do
    r="${resdirs[$i]}"; z="$OUT/flat/$(basename "$(dirname "$r")").zip"
    [ -f "$z" ] || "$AAPT2" compile --dir "$r" -o "$z"
    overlays+=(-R "$z")
  done
  rm -f "$OUT/flat/app.zip"; "$AAPT2" compile --dir "$BASE/src/main/res" -o "$OUT/flat/app.zip"
  "$AAPT2" link -o "$OUT/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
    "${overlays[@]}" -R "$OUT/flat/app.zip" --auto-add-overlay --no-version-vectors \
    --output-text-symbols "$OUT/R.txt" "${assets[@]}"
  APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
  # the code imports R from several packages of its own: each gets the whole table
  own=$(grep -rhoE '(^import [a-zA-Z0-9_.]+\.R( as [A-Za-z]+)?$|\b[a-z][a-zA-Z0-9_]*(\.[a-z][a-zA-Z0-9_]*)*\.R\.[a-z]+\b)' "$T/src-main" \
    | sed -E 's/^import //; s/ as .*//; s/\.R(\..*)?$//' | grep -vE '^(android|androidx\..*)$' | sort -u | sed 's/$/=ALL/' || true)
  java "$BASE/tools/RGen.java" "$OUT/R.txt" "$GEN" "$APP_PKG" "${rtxt[@]}" com.calnovo.styles=ALL com.calnovo.sdk=ALL $own
else
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${resdirs[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT" \
    --extra-packages "$extra"
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS
echo "android-prep: ${#resdirs[@]} res args, $(echo "$extra" | tr ':' '\n' | wc -l) extra R packages"
