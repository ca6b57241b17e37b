#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aar-files, target/aar-test-files), puts their
# classes on the class path (target/classes, target/test-classes) and runs aapt once to build
# the resource table Robolectric loads (target/resources.ap_) and every R class
# (target/generated-sources/r). Called by Maven in generate-sources with the target folder.
set -euo pipefail
target=${1:-target}
base=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 aar file, $2 classes folder
  local name dir
  name=$(basename "$1" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
  done
  return 0
}

res_args=()
packages=com.evtevia.evs.evone.webview:com.evtevia.evs.sdk.eweb:com.evtevia.evs.evone.location
for aar in "$target"/aar-files/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$target/classes"
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  # AndroidX resources clash with the support library's: their classes only.
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
for aar in "$target"/aar-test-files/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$target/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$packages" -I "$framework"
