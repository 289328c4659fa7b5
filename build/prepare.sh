#!/bin/bash
# Runs before compiling (generate-sources). Puts the AAR libraries' classes beside ours, links every
# resource with aapt2 into R classes and target/resources.ap_, and lays out the sources that build:
# all of src/main/java but the paths listed in build/excluded.txt.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# Classes from an earlier build go too, so that a file left out now is not found compiled.
rm -rf $T/aar $T/res-flat $T/generated-sources/r $T/src $T/classes
mkdir -p $T/aar $T/res-flat $T/generated-sources/r $T/classes $T/src

# Sources: a tree of links, less the excluded paths.
cp -rs "$PWD/src/main/java/." $T/src/
{ grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | sed "s|^|$T/src/|" | xargs -r rm -rf

# AARs: classes into target/classes, res into a flat archive each.
pkgs=(com.caldazo.pay.android com.sollazo.beibei com.hyphenate.easeui com.sollazo.photo)
libs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $T/res-flat/$n.zip
    libs+=(-R $T/res-flat/$n.zip)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
done

# Ids that the code holds as numbers keep them: every field of the R classes written in the tree,
# and the seven ids that DistanceWindow counts from.
python3 - "$T/stable-ids.txt" src/main/java/com/sollazo/base/R.java src/main/java/com/sollazo/live/R.java src/main/java/com/quarilia/android_pickview_lib/R.java <<'PY'
import re, sys
import glob
ids = set()
own_styles = set()
for v in glob.glob("src/main/res/values/*.xml"):
    own_styles.update(re.findall(r'<style\s+name="([^"]+)"', open(v, encoding="utf-8").read()))
for f in sys.argv[2:]:
    kind = None
    for line in open(f, encoding="utf-8"):
        m = re.search(r"class (\w+)", line)
        if m and m.group(1) != "R":
            kind = m.group(1)
        m = re.search(r"static final int (\w+)\s*=\s*(\d+);", line)
        if m and kind and kind != "styleable":
            name = m.group(1)
            # R turns a style's dots into underscores; library styles keep their dotted names.
            if kind == "style" and name not in own_styles:
                name = name.replace("_", ".")
            ids.add("com.global.pay.android:%s/%s = 0x%08x" % (kind, name, int(m.group(2))))
# DistanceWindow finds its seven items as 0x7f09083b + i.
for i in range(7):
    ids.add("com.global.pay.android:id/tv_distance_%02d = 0x%08x" % (i + 1, 0x7f09083b + i))
open(sys.argv[1], "w").write("\n".join(sorted(ids)) + "\n")
PY

aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" $T/res-flat/app.zip \
  --stable-ids $T/stable-ids.txt --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -A src/main/assets -o $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
# Test-only AARs (androidx.test's monitor, which Robolectric loads): their classes beside the tests.
for a in $T/test-aars/*.aar; do
  [ -f "$a" ] || continue
  unzip -q -o -j "$a" classes.jar -d $T/aar/test-$(basename "$a" .aar)
  unzip -q -o $T/aar/test-$(basename "$a" .aar)/classes.jar -d $T/test-classes -x 'META-INF/*' >/dev/null 2>&1 || true
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.global.pay.android
P
