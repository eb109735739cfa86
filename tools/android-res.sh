#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied,
# puts their classes on the class paths and compiles the resources with Debian's aapt into
# target/<artifactId>.apk, with the libraries' R classes in target/generated-sources/aapt.
# The app's own R stays the checked-in R.java; res/values/public.xml pins its ids.
set -euo pipefail
aars=$1
target=$2
gen=$target/generated-sources/aapt
rm -rf "$gen" "$aars/unpacked"
mkdir -p "$gen" "$target/classes" "$target/test-classes" "$target/assets"

res_args=(-S src/main/res)
packages=()
for aar in "$aars"/main/*/*.aar "$aars"/test/*/*.aar; do
  name=$(basename "$aar" .aar)
  out=$aars/unpacked/$name
  mkdir -p "$out"
  unzip -q -o "$aar" -d "$out"
  case $aar in "$aars"/test/*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  case $aar in "$aars"/test/*) continue ;; esac
  if [ -d "$out/res" ]; then
    # aapt 1 does not know the shorthand <id name="x"/>.
    find "$out/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"( */)?>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$out/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -F "$target/hxaitianqi.apk" -J "$gen" --extra-packages "$extra"
rm -f "$gen/top/ralvozo/hxaitianqi/R.java"
