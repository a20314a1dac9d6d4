#!/usr/bin/env bash
# Builds the native library "api" (the JNI stand-in in stubs/) for the JVM that runs the tests.
set -euo pipefail
base=$1 target=$2
home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$home/include" -I"$home/include/linux" -o "$target/native/libapi.so" "$base"/stubs/native/*.c
