#!/usr/bin/env bash
# Compiles every source (src/main/java, stubs/, R) with javac into $1 (default /tmp/check-classes),
# ignoring the pom's exclude list, and prints the errors. For working on files left out of the build.
# Needs one `mvn generate-sources` first (it writes target/cp.txt through dependency:build-classpath).
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-/tmp/check-classes}
rm -rf "$out"; mkdir -p "$out"
cd "$root"
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
# R from the current resources where aapt accepts them, else the last one the build wrote.
r=target/generated-sources/r
bash build/aapt.sh "$out-res" >/dev/null 2>&1 && r=$out-res/r
find src/main/java stubs "$r" -name '*.java' 2>/dev/null \
  | grep -v 'DaggerInjectionComponent\.[2-9]\.java' > "$out.files"
javac -proc:none -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 -d "$out" \
  -cp "target/aar-classes:$(cat target/cp.txt)" @"$out.files" 2>&1 | grep -v '^Note:'
