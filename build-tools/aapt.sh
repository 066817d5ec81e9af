#!/usr/bin/env bash
# 1) unpacks every AAR listed (in Maven's resolution order) by dependency:build-classpath into
#    <aar dir>/<main|test>/<artifactId-version>/
# 2) compiles the app's res/ together with the res/ of every main AAR using Debian's aapt
#    (-I API 29 framework-res.apk) into the resource APK Robolectric loads and the app's R.java;
# 3) writes an R.java for every library package that has an R.txt (its own symbols, the app's ids).
# usage: aapt.sh <jdk home> <manifest> <app res> <app assets> <aar dir> <R.java out dir> <resource apk> <framework-res.apk>
set -euo pipefail
jdk=$1 manifest=$2 appres=$3 assets=$4 aars=$5 gen=$6 apk=$7 framework=$8

unpack() {   # unpack <list file> <dest dir>: prints the unpacked folders in list order
  mkdir -p "$2"
  { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' | while IFS= read -r aar; do
    d="$2/$(basename "${aar%.aar}")"
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$jdk/bin/jar" xf "$aar")
      # aapt 1 rejects two forms that aapt2 accepts; rewrite them to the equivalent aapt 1 form:
      #   <id name="x"/>                      -> <item type="id" name="x"/>
      #   <attr format="..." name="android:y"/> -> <attr name="android:y"/>  (framework attr re-declared with a format)
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
        #   "@id/x" forward references in layouts etc. (aapt 1 wants the id declared first) -> "@+id/x"
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.unpacked"
    fi
    echo "$d"
  done
}
unpack "$aars/test.txt" "$aars/test" > /dev/null

args=(-S "$appres")                    # first -S wins on conflicts: the app overrides libraries
declare -A rtxt=()                    # library package -> its R.txt file(s)
while IFS= read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"
  fi
done < <(unpack "$aars/main.txt" "$aars/main")
[ -d "$assets" ] && args+=(-A "$assets")

rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${args[@]}" -I "$framework" \
  -J "$gen" -F "$apk" --output-text-symbols "$gen"
set +x
# R classes for the library packages, like AGP: only the symbols in each library's own R.txt,
# with the final values from the app's R.txt (same ids as the app's R, so all agree).
mv "$gen/R.txt" "$aars/R.txt"
for pkg in "${!rtxt[@]}"; do
  out="$gen/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; kind[key] = $1; next }
    { key = $2 " " $3; if (seen[key]++) next
      if (!(key in val)) { print FILENAME ": " key " not in the app R.txt" > "/dev/stderr"; next }
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] sprintf("    public static %s %s = %s;\n", kind[key], $3, val[key]) }
    END { printf "/* generated from R.txt */\npackage %s;\n\npublic final class R {\n", pkg
          for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$aars/R.txt" ${rtxt[$pkg]} > "$out"
done
