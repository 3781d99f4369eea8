#!/bin/bash
# Compiles the app's and its libraries' resources with Debian's aapt2 into target/resources.apk and
# the R classes, unpacks each AAR's classes.jar into target/classes and writes Robolectric's
# test_config.properties.
set -e
T=${1:-target}; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/generated-sources/r; mkdir -p $T/flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
pkgs=()
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n
  # An AAR is unpacked and compiled again only when it is newer than its last unpacking.
  if [ ! -f $d/.done ] || [ $a -nt $d/.done ]; then
    rm -rf $d $T/flat/$n.zip; mkdir -p $d; unzip -qo $a -d $d
    if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
      python3 build/demacro.py $d/res >/dev/null
      rm -rf $d/res/*-v3[0-9]*; grep -rl "android:lStar" $d/res | xargs -r sed -i "/android:lStar/d"
      aapt2 compile --dir $d/res -o $T/flat/$n.zip
    fi
    touch $d/.done
  fi
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qn $(realpath $d/classes.jar) "*.class" "META-INF/*.kotlin_module" 2>/dev/null || true)
  [ -f $T/flat/$n.zip ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done

aapt2 compile --dir src/main/res -o $T/flat/app.zip
libs=(); for f in $T/flat/*.zip; do [ $f = $T/flat/app.zip ] || libs+=(-R $f); done
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R $T/flat/app.zip \
  --java $T/generated-sources/r --extra-packages $(IFS=:; echo "${pkgs[*]}") -o $T/resources.apk
# android:lStar (API 31) is not in the API 29 framework that aapt2 links against, so its styleable
# index, which androidx.core's colour-state-list inflater reads, falls back to the library's lStar.
grep -rl "ColorStateListItem_lStar=" $T/generated-sources/r | xargs -r sed -i \
  's/^\(\s*public static \(final \)\?int ColorStateListItem_lStar=\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\3;/'
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(realpath $T)/resources.apk
android_custom_package=io.github.fensalio.talsanex
P
