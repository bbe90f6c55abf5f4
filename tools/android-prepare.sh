#!/bin/bash
# 1. unzip every AAR that maven-dependency-plugin copied to target/aar-files into target/aar/<name>/
# 2. merge each AAR's classes.jar (and libs/*.jar) into target/classes, the one class-path entry
#    that javac, kotlinc and surefire all share
# 3. aapt: compile src/main/res + every AAR's res/ into target/resources.ap_, and write R.java
#    for the library packages only (the app's own R.java is hand-written and committed)
# usage: android-prepare.sh <basedir> <build-dir> <classes-dir> <framework-res.apk>
set -euo pipefail
BASE=$1 BUILD=$2 CLASSES=$3 FW=$4
FILES=$BUILD/aar-files AAR=$BUILD/aar GEN=$BUILD/generated-sources/aapt APK=$BUILD/resources.ap_

rm -rf "$AAR"; mkdir -p "$AAR" "$CLASSES"
for f in "$FILES"/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# aapt1 fix-ups of values written for aapt2: <id name=x/> -> <item type="id" name=x/>;
# <attr format=".." name="android:x"/> inside declare-styleable -> no format (aapt1 takes it as a redefinition)
find "$AAR" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

# aapt1 cannot resolve @id/x used before the @+id/x that defines it (aapt2 can): declare every
# id named in a library layout up front, in an extra resource dir
IDS=$BUILD/aapt1-ids/res/values
mkdir -p "$IDS"
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$AAR"/*/res --include='*.xml' | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt1_ids.xml"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
res=(-S "$BASE/src/main/res")
for d in "$AAR"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
res+=(-S "$BUILD/aapt1-ids/res")
[ -d "$BASE/src/main/assets" ] && res+=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
# aapt writes no R.java at all, only the full symbol table target/R.txt; each library package
# then gets an R.java with just the symbols of its own R.txt, valued from the full table (as AGP does)
# (aapt writes R.txt only along with R.java: -J to a scratch dir that nothing compiles)
rm -rf "$BUILD/R.txt" "$BUILD/aapt-scratch"; mkdir -p "$BUILD/aapt-scratch"
aapt package -f --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${res[@]}" -I "$FW" \
  -J "$BUILD/aapt-scratch" --output-text-symbols "$BUILD" -F "$APK"
for d in "$AAR"/*/; do
  d=${d%/}
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  out=$GEN/${p//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3; if (!(k in val) || (k in done)) next; done[k] = 1
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      body[$2] = body[$2] "    public static final " kind[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= nt; i++) { print "  public static final class " types[i] " {"; printf "%s", body[types[i]]; print "  }" }
          print "}" }' "$BUILD/R.txt" "$d/R.txt" > "$out"
done
# the app's hand-written R classes must agree with what aapt assigned (pinned by res/values/public.xml);
# a field that no resource in src/main/res defines is left unchecked
for APP_R in "$BASE"/src/main/java/com/elrino/pptreader/R.java "$BASE"/src/main/java/com/elrino/{inappupdate,signature}/R.java \
    "$BASE"/src/main/java/com/talroza/elrino/languageopen/R.java; do
  awk 'function num(s,  i, n) { if (s !~ /^0x/) return s + 0; s = tolower(substr(s, 3))
         for (i = 1; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return n }
       FNR == NR { if ($1 == "int") val[$2 " " $3] = num($4); next }
       match($0, /class [A-Za-z_]+/) { t = substr($0, RSTART + 6, RLENGTH - 6) }
       match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/) {
         split(substr($0, RSTART + 4, RLENGTH - 4), kv, /[ =]+/); k = t " " kv[1]
         if ((k in val) && val[k] != num(kv[2])) { printf "%s: %s %s = %s, but aapt assigned 0x%x\n", FILENAME, t, kv[1], kv[2], val[k]; bad = 1 } }
       END { exit bad }' "$BUILD/R.txt" "$APP_R" >&2
done
echo "android-prepare: $(ls "$FILES" | wc -l) AARs, R.java for $(find "$GEN" -name R.java | wc -l) library packages, $APK"
