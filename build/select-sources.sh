#!/bin/bash
# Usage: select-sources.sh <basedir> <dest> [excluded path ...]
# Copies src/main/java and stubs/ (the stand-ins) into <dest>, the one source root that Kotlin and javac compile,
# leaving out the paths (relative to a source root) that the pom's exclude list names.
set -euo pipefail
BASE=$1; DEST=$2; shift 2
rm -rf "$DEST"; mkdir -p "$DEST"
cp -r "$BASE/src/main/java/." "$DEST/"
for d in "$BASE"/stubs/libs "$BASE"/stubs/server; do [ -d "$d" ] && cp -r "$d/." "$DEST/"; done
for p in "$@"; do rm -rf "${DEST:?}/$p"; done
echo "select-sources: $(find "$DEST" -name '*.kt' -o -name '*.java' | wc -l) source files, $# paths left out"
