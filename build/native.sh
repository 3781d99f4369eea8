#!/bin/bash
# Builds the JNI library that Dssim loads, src/main/cpp/talsanex.c, with the host's gcc into
# target/native/libtalsanex.so; the tests find it through -Djava.library.path.
set -e
cd "$(dirname "$0")/.."
if [ -z "$JAVA_HOME" ]; then JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")"); fi
T=${1:-target}
mkdir -p $T/native
gcc -std=c99 -O2 -Wall -fPIC -shared -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o $T/native/libtalsanex.so src/main/cpp/talsanex.c
