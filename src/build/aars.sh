#!/usr/bin/env bash
# Unpacks the AAR dependencies: their classes go into target/classes (compile scope) or
# target/test-classes (test scope only); their res folders stay under target/aar for aapt.
set -euo pipefail
target=$1
unpack() { # $1 aar, $2 classes dir
  local d=$target/aar/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d" "$2"
  (cd "$d" && jar xf "$1")
  for c in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$c" ]; then (cd "$2" && jar xf "$c"); fi
  done
}
for f in "$target"/aars/main/*.aar; do unpack "$f" "$target/classes"; done
for f in "$target"/aars/all/*.aar; do
  [ -f "$target/aars/main/$(basename "$f")" ] || unpack "$f" "$target/test-classes"
done
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"
