#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and has aapt v1 make R and the resource package.
# Usage: android-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # $1 = aar, $2 = class dir
  local dir="$target/aar/$(basename "$1" .aar)"
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  fi
  return 0
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do # test-only AARs
  [ -f "$aar" ] && [ ! -f "$target/aars/main/$(basename "$aar")" ] && unpack "$aar" "$target/test-classes"
done
# library resources, dependents before dependencies: the first -S wins
first="material appcompat-1 appcompat-resources"
last="core-1 vectordrawable customview"
current=(); for aar in "$target"/aars/main/*.aar; do current+=("$target/aar/$(basename "$aar" .aar)"); done
order=()
for p in $first; do for d in "${current[@]}"; do case "$(basename "$d")" in $p*) [ -d "$d/res" ] && order+=("$d");; esac; done; done
for d in "${current[@]}"; do
  n=$(basename "$d"); skip=
  for p in $first $last; do case "$n" in $p*) skip=1;; esac; done
  [ -z "$skip" ] && [ -d "$d/res" ] && order+=("$d")
done
for p in $last; do for d in "${current[@]}"; do case "$(basename "$d")" in $p*) [ -d "$d/res" ] && order+=("$d");; esac; done; done
args=(); packages=com.torvirix
for d in "${order[@]}"; do
  [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" -S "${APP_RES:-src/main/res}" "${args[@]}" "${assets[@]}" \
  --extra-packages "$packages"
