# Links src/main/res with the resources of every AAR the build uses, makes R for the manifest's
# package and each package the code imports R from, and unpacks the AARs' classes for javac/kotlinc.
set -e
T=target; S=""; P="com.selmetra.mod_main:com.lanrotro.basicmodule:com.norsanor.commonmodule:com.elletra.mod_vip:com.peldelia.mod_login:com.lanrotro.umeng:com.miririo.lib_repository"
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename $f .aar); rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/MANIFEST.MF'; fi
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'; done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' $d/res/values/*.xml 2>/dev/null || true
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages $P \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.selmetra.imagemodifyhelper\n' "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
