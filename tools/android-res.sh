#!/usr/bin/env bash
# Android resources for the Maven build, with Debian's aapt (v1). Run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin copied the AARs to target/aar-files{,-test}.
#  1. unpacks every AAR to target/aar/<group.artifact>/ and its classes (classes.jar, libs/*.jar)
#     into target/classes (test-scope AARs into target/test-classes): both class paths see them;
#  2. normalises two aapt2-only spellings in library values XML, pre-declares every @+id;
#  3. pins the ids of the hand-written R.java with a generated public.xml (names defined anywhere);
#  4. links everything into target/aapt/resources.apk (read by Robolectric via
#     src/test/resources/com/android/tools/test_config.properties) and generates the libraries'
#     R classes into target/generated-sources/aapt (the app's own generated R.java is deleted).
set -euo pipefail
base=$(cd "${1:-$(dirname "$0")/..}" && pwd)
t=$base/target
main=$base/src/main
fw=/usr/share/android-framework-res/framework-res.apk   # API 29, from android-framework-res
out=$t/aapt
gen=$t/generated-sources/aapt
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml" | head -1)
rjava=$main/java/${pkg//.//}/R.java

rm -rf "$t/aar" "$out" "$gen"
mkdir -p "$t/aar" "$out/ext/res/values" "$out/gen-res/values" "$gen" "$t/classes" "$t/test-classes"

# 1. AARs
unpack() { # $1 = dir of .aar files, $2 = where their classes go
  local f d j
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack "$t/aar-files" "$t/classes"
unpack "$t/aar-files-test" "$t/test-classes"
rm -rf "$t"/aar/androidx.test.*            # test-only AARs: classes only, no resources

# 2. aapt v1 rejects the <id name=".."/> shorthand and a format="" on a reference to an android: attr
sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
           s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$t"/aar/*/res/values*/*.xml
# ... and forward @id references inside one layout: declare every @+id up front
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$main/res" "$t"/aar/*/res --include='*.xml' | cut -d/ -f2 | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$out/gen-res/values/ids.xml"

# API-29 framework-res lacks android:lStar (API 31), which androidx.core >= 1.7 declares: a tiny
# extra "android" package defines it with its real id (0x01010647 on API 31+, as Robolectric's SDK 35).
echo '<manifest package="android"/>' > "$out/ext/AndroidManifest.xml"
cat > "$out/ext/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$out/ext/AndroidManifest.xml" -S "$out/ext/res" -F "$out/android-ext.apk"

S=(-S "$main/res" -S "$out/gen-res")
for d in "$t"/aar/*/res; do S+=(-S "$d"); done
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
quiet() { grep -v 'ResourceType W' >&2 || true; }   # entry-count warnings caused by android-ext.apk
link() {
  aapt package -f --auto-add-overlay -M "$main/AndroidManifest.xml" "${S[@]}" "${assets[@]}" \
    -I "$fw" -I "$out/android-ext.apk" "$@" 2> >(quiet)
}

# 3. pass 1: every resource name; public.xml = hand-written R fields whose resource exists.
# aapt v1 aborts unless attr is type 0x01 ("First type is not attr!"): if R.java has attr at type
# 0xNN, the public.xml swaps type ids 0x01 <-> 0xNN, and after linking ResTypeSwap swaps them back.
link -P "$out/all-public.xml"
attr_t=$(sed -n '/class[[:space:]]*attr[[:space:]]*{/,/^  }/s/.*=[[:space:]]*0x7[fF]\([0-9a-fA-F]\{2\}\).*/\1/p' "$rjava" | head -1 | tr A-F a-f)
attr_t=${attr_t:-01}
touch "$out/undefined.txt"
awk -v at="$attr_t" -v undef="$out/undefined.txt" '
  FNR == NR { if (match($0, /class[ \t]+[A-Za-z0-9_]+/)) { split(substr($0, RSTART, RLENGTH), c, /[ \t]+/); type = c[2] }
              if (type != "styleable" && match($0, /int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*0x[0-9a-fA-F]+/)) {
                s = substr($0, RSTART + 3, RLENGTH - 3); gsub(/[ \t]/, "", s); split(s, kv, "=")
                id[type "/" kv[1]] = tolower(kv[2]) }
              next }
  /<public / { match($0, /type="[^"]*"/); ty = substr($0, RSTART + 6, RLENGTH - 7)
               match($0, /name="[^"]*"/); nm = substr($0, RSTART + 6, RLENGTH - 7)
               k = nm; gsub(/[.:-]/, "_", k); k = ty "/" k
               if (k in id) { v = id[k]; tb = substr(v, 5, 2)
                              if (tb == "01") tb = at; else if (tb == at) tb = "01"
                              printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", ty, nm, substr(v, 1, 4) tb substr(v, 7)
                              delete id[k] } }
  BEGIN { print "<resources>" }
  END   { print "</resources>"; for (k in id) print k "=" id[k] > undef }
' "$rjava" "$out/all-public.xml" > "$out/gen-res/values/public.xml"

# 4. pass 2: resource apk + R classes of the app package and of every library with resources
extra=$(for d in "$t"/aar/*; do [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done |
        grep -vx "$pkg" | sort -u | paste -sd: -)
link -m -J "$gen" --extra-packages "$extra" -F "$out/linked.apk"
if [ "$attr_t" != 01 ]; then
  "${JAVA:-java}" "$base/tools/ResTypeSwap.java" "$out/linked.apk" "$out/resources.apk" 0x01 "0x$attr_t"
  find "$gen" -name R.java -exec sed -i -E "s/0x7f01([0-9a-f]{4})/0x7fTT\1/g; s/0x7f$attr_t([0-9a-f]{4})/0x7f01\1/g; s/0x7fTT/0x7f$attr_t/g" {} +
else
  mv "$out/linked.apk" "$out/resources.apk"
fi

# the app keeps its hand-written R: check every pinned field got its id, then drop the generated R
r=$gen/${pkg//.//}/R.java
awk '/class[ \t]+[A-Za-z0-9_]+/ { match($0, /class[ \t]+[A-Za-z0-9_]+/); split(substr($0, RSTART, RLENGTH), c, /[ \t]+/); type = c[2] }
     type != "styleable" && match($0, /int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*0x[0-9a-fA-F]+/) {
       s = substr($0, RSTART + 3, RLENGTH - 3); gsub(/[ \t]/, "", s); split(s, kv, "="); print type "/" kv[1] "=" tolower(kv[2]) }' "$rjava" | sort > "$out/handwritten.txt"
grep -o 'class [a-z]* \|int [A-Za-z0-9_]*=0x[0-9a-f]*;' "$r" | awk '/^class/ { type = $2; next } { sub(/^int /, ""); sub(/;$/, ""); print type "/" $0 }' |
  sort | comm -23 "$out/handwritten.txt" - | grep -vxF -f "$out/undefined.txt" > "$out/not-honoured.txt" || true
echo "android-res.sh: R.java has $(wc -l < "$out/handwritten.txt") ids; pinned $(grep -c '<public ' "$out/gen-res/values/public.xml");" \
     "defined by no resource (left as they are): $(paste -sd' ' "$out/undefined.txt")" >&2
if [ -s "$out/not-honoured.txt" ]; then echo "aapt did not give these their ids:" >&2; cat "$out/not-honoured.txt" >&2; exit 1; fi
rm "$r"
