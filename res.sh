#!/usr/bin/env bash
# Build helper that pom.xml runs in generate-sources: puts the classes of the AARs that Maven copied
# to target/aar into target/classes, links the app's and the libraries' resources with Debian's
# aapt2 into target/resources.ap_, writes R (the app's, and one per library package that extends
# it) and the config that tells Robolectric where the resources are.
set -e
t=$PWD/target
r=$t/generated-sources/r
rm -rf "$t/aarx" "$t/flat" "$r"
mkdir -p "$t/classes" "$t/aarx" "$t/flat" "$r" "$t/test-classes/com/android/tools"
libs=()
pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aarx/$name
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$t/classes" || [ $? -eq 11 ]; }
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$d/res" -o "$t/flat/$name.zip"
    libs+=(-R "$t/flat/$name.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
aapt2 link -o "$t/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R "$t/flat/app.zip" \
  -A src/main/assets --java "$r"

app=com.caldelix.caeditors
appR=$r/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$appR"
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$appR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app" ] && continue
  mkdir -p "$r/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for k in $types; do echo "  public static class $k extends $app.R.$k {}"; done
    echo "}"
  } > "$r/${p//.//}/R.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=$app
EOF
