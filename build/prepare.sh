#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): unpacks the AARs onto the class path, makes R and the
# resources.ap_ that Robolectric reads with Debian's aapt, and lays out the sources to compile:
# src/main/java less excluded-sources.txt, plus stubs/libs.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.calnovex.patient
mkdir -p $T/aar $T/generated-sources/r

# 1. AARs: classes (and libs/*.jar) into target/classes, test-only AARs into target/test-classes.
# Both are emptied first, so no class of a file since excluded lingers from an earlier build.
rm -rf $T/classes $T/test-classes && mkdir -p $T/classes $T/test-classes/com/android/tools
unpack() { # aar, classes dir
  local dir=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    # aapt v1 rejects what aapt2 writes: <id name=.../>, formats on android: attrs, forward @id refs.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/all/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# 2. Sources: src/main/java less the exclusion list, and stubs/libs.
rm -rf $T/sources && mkdir -p $T/sources
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/main/java/#') \
  | sort > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' excluded-sources.txt | sort > $T/excluded.txt || true
comm -23 $T/all-sources.txt $T/excluded.txt | while read -r f; do
  mkdir -p "$T/sources/$(dirname "${f#src/main/java/}")"
  ln -s "$PWD/$f" "$T/sources/${f#src/main/java/}"
done
if [ -d stubs/libs ]; then
  (cd stubs/libs && find . -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
    mkdir -p "$T/sources/$(dirname "$f")"
    ln -s "$PWD/stubs/libs/$f" "$T/sources/$f"
  done
fi

# 3. R and resources.ap_, remade only when the resources, the manifest or the sources' R imports change.
RES_ARGS=(-S src/main/res)
PACKAGES=()
for dir in $T/aar/*/; do
  if [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    RES_ARGS+=(-S "$dir/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# Every package whose R the code imports, every package whose files use R unimported,
while read -r pkg; do PACKAGES+=("$pkg"); done < <(
  grep -RhoE '^import [a-zA-Z0-9_.]+\.R(\.[a-z]+)?;?$' $T/sources/ | sed -E 's/import //; s/;//; s/\.R(\.[a-z]+)?$//'
  grep -RLE '^import [a-zA-Z0-9_.]+\.R(\.[a-z]+)?;?$' $T/sources/ | xargs -r grep -lE '(^|[^a-zA-Z0-9_.])R\.[a-z]+\.' \
    | xargs -r grep -hm1 -E '^package ' | sed -E 's/package //; s/;.*//; s/\s//g'
  # and every package whose R is used by its full name (x.y.R.string.z), the framework's aside.
  grep -RhoE '(^|[^a-zA-Z0-9_.])[a-z][a-zA-Z0-9_]*(\.[a-z][a-zA-Z0-9_]*)*\.R\.[a-z]+\.' $T/sources/ \
    | sed -E 's/^[^a-z]//; s/\.R\.[a-z]+\.$//' | grep -vx android || true)
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd:)
STAMP=$( (printf '%s\n' "$EXTRA"; cat src/main/AndroidManifest.xml; find src/main/res -type f -exec md5sum {} +; ls $T/aar) | md5sum | cut -d' ' -f1)
if [ "$(cat $T/r.stamp 2>/dev/null)" != "$STAMP" ]; then
  rm -rf $T/generated-sources/r $T/r-classes && mkdir -p $T/generated-sources/r $T/r-classes
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_
  # Every other package gets an R whose classes extend the app's, so all share one set of ids.
  APP_R=$T/generated-sources/r/${APP_PACKAGE//.//}/R.java
  sed -i 's/public static final class /public static class /' "$APP_R"
  TYPES=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
  for pkg in ${EXTRA//:/ }; do
    mkdir -p "$T/generated-sources/r/${pkg//.//}"
    { echo "package $pkg;"; echo "public final class R {"
      for t in $TYPES; do echo "  public static final class $t extends $APP_PACKAGE.R.$t {}"; done
      echo "}"; } > "$T/generated-sources/r/${pkg//.//}/R.java"
  done
  # R is compiled here, once, rather than read again by every Kotlin and Java compile.
  find $T/generated-sources/r -name R.java > $T/r-sources.txt
  javac -nowarn -encoding UTF-8 -d $T/r-classes @$T/r-sources.txt
  echo "$STAMP" > $T/r.stamp
fi
cp -r $T/r-classes/. $T/classes/
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
