#!/usr/bin/env bash
# Makes R.java for the app and every library package with resources, and the resources apk
# that Robolectric loads, with Debian's aapt against Debian's framework-res.apk.
set -euo pipefail
base=$1 target=$2 pkg=$3
res=(-S "$base/src/main/res")
pkgs=()
for d in "$target"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r" "$target/assets"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --custom-package "$pkg" \
  --extra-packages "$extra" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$target/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
