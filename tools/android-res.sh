#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths,
# links the app's resources with the AARs' by Debian's aapt into R classes and the resources
# package Robolectric reads, and writes each library's own R class with the merged ids.
# Usage: android-res.sh <basedir> <target> <extra R packages, colon separated> <app package>
set -euo pipefail
base="$1"; target="$2"; extra="$3"; pkg="$4"
fw=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"; gen="$target/generated-sources/aapt"; out="$target/android"
mkdir -p "$aars" "$gen" "$out" "$target/classes" "$target/test-classes"

unpack() { # scope, classes dir
  local scope="$1" classes="$2"
  for a in "$target/aar/$scope"/*.aar; do
    [ -e "$a" ] || continue
    local name; name=$(basename "$a" .aar)
    local d="$aars/$scope/$name"
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$a" -d "$d"
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -path "$d/res/values*" -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$d/res" -name '*.xml' ! -path "$d/res/values*" -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
      # Kotlin finds a library's top-level functions (e.g. core-ktx's extensions) through its module file
      [ -f "$j" ] && unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
    done
  done
}
unpack main "$target/classes"
# test-only AARs (robolectric's androidx.test) go to the test classes
for a in "$target/aar/test"/*.aar; do
  [ -e "$a" ] || continue
  [ -e "$target/aar/main/$(basename "$a")" ] && continue
  mkdir -p "$target/aar/testonly"; cp -u "$a" "$target/aar/testonly/"
done
[ -d "$target/aar/testonly" ] && unpack testonly "$target/test-classes"

# the manifest, with a package attribute for aapt 1
man="$out/AndroidManifest.xml"
cp "$base/app/src/main/AndroidManifest.xml" "$man"
tr '\n' ' ' < "$man" | grep -q '<manifest[^>]*package=' || sed -i "0,/<manifest/s//<manifest package=\"$pkg\"/" "$man"

resargs=(-S "$base/app/src/main/res")
for d in "$aars"/main/*/; do [ -d "$d/res" ] && resargs+=(-S "$d/res"); done
assets=()
[ -d "$base/app/src/main/assets" ] && assets=(-A "$base/app/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$man" "${resargs[@]}" "${assets[@]}" -I "$fw" \
  -J "$gen" --output-text-symbols "$out" --extra-packages "$extra" -F "$out/resources.ap_"

# library R classes: non-final fields, the symbols of each library's R.txt, the merged values
merged="$out/R.txt"
: > "$out/missing-symbols.txt"
for d in "$aars"/main/*/; do
  [ -s "$d/R.txt" ] || continue
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$lp" ] || continue
  [ "$lp" = "$pkg" ] && continue
  case ":$extra:" in *":$lp:"*) continue;; esac
  dir="$gen/$(echo "$lp" | tr . /)"; mkdir -p "$dir"
  awk -v lp="$lp" -v miss="$out/missing-symbols.txt" '
    NR==FNR { key=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key]=v; typ[key]=$1; next }
    { key=$2" "$3; if (!(key in val)) { print lp" "key >> miss; next }
      if (!(key in seen)) { seen[key]=1; cls[$2]=cls[$2] sprintf("    public static %s %s = %s;\n", typ[key], $3, val[key]) } }
    END { printf "package %s;\n\npublic final class R {\n", lp
          for (c in cls) printf "  public static final class %s {\n%s  }\n", c, cls[c]
          print "}" }' "$merged" "$d/R.txt" > "$dir/R.java"
done
echo "android-res.sh: R for $pkg and $(echo "$extra" | tr ':' '\n' | wc -l) extra packages; $(wc -l < "$out/missing-symbols.txt") stale library symbols left out"
