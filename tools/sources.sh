#!/usr/bin/env bash
# Links the sources the build compiles into one folder: app/src/main/java, stubs/src/main/java and
# 005_com/src/main/java (the older copies of classes that stand twice), less the files and folders that build-excludes.txt names (one path a line,
# relative to the root; a path ending in / names a folder; # starts a comment).
set -euo pipefail
base="$1"; excludes="$2"; out="$3"
rm -rf "$out"; mkdir -p "$out"
cd "$base"
roots=$(ls -d [0-9][0-9][0-9]_*/src/main/java app/src/main/java stubs/src/main/java 2>/dev/null || true)
find $roots \( -name '*.java' -o -name '*.kt' \) -type f | sort > "$out/../included-all.txt"
grep -v '^\s*#' "$excludes" | sed 's/\s*$//' | grep -v '^$' > "$out/../excludes.txt" || true
awk 'NR==FNR { ex[NR]=$0; n=NR; next }
     { keep=1; for (i=1;i<=n;i++) { e=ex[i];
         if (substr(e,length(e))=="/") { if (index($0,e)==1) { keep=0; break } }
         else if ($0==e) { keep=0; break } }
       if (keep) print }' "$out/../excludes.txt" "$out/../included-all.txt" > "$out/../included.txt"
while IFS= read -r f; do
  # keep each root's package path: strip "<root>/src/main/java/"
  rel="${f#*/src/main/java/}"
  root="${f%%/src/main/java/*}"
  mkdir -p "$out/$root/$(dirname "$rel")"
  ln -s "$base/$f" "$out/$root/$rel"
done < "$out/../included.txt"
echo "sources.sh: $(wc -l < "$out/../included.txt") of $(wc -l < "$out/../included-all.txt") source files in the build"
