#!/bin/sh
# aar-aapt.sh BASEDIR TARGET FRAMEWORK_RES_APK
#  - unpacks target/aar-files/main/*.aar into target/aar/main/<name>/
#  - extracts each AAR's classes.jar and libs/*.jar into target/classes
#  - runs aapt v1 over src/main/res + every AAR's res/ producing
#      target/generated-sources/r/**/R.java  (app package, the packages of the app's own
#      modules that share its res, and every AAR package)
#      target/robolectric/resources.ap_     (binary resources for Robolectric)
set -e
B=$1; T=$2; FW=$3
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
command -v "$JAR" >/dev/null 2>&1 || JAR=jar

unpack() { # $1 = main, $2 = classes output dir
  rm -rf "$T/aar/$1"; mkdir -p "$T/aar/$1" "$2"
  for f in "$T/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aar/$1/$(basename "$f" .aar)"
    mkdir -p "$d"; (cd "$d" && "$JAR" xf "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$2" && "$JAR" xf "$j")
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack main "$T/classes"

# aapt v1 compatibility fixes on the unpacked (disposable) AAR values files:
#  - <id name="x"/> shorthand (lifecycle, savedstate) -> <item type="id" name="x"/>
#  - <attr format=".." name="android:..."/> inside declare-styleable (constraintlayout 2.1.x)
#    re-declares a framework attr's format -> drop the format
for f in "$T"/aar/main/*/res/values*/*.xml; do
  [ -e "$f" ] || continue
  sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
         -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$f"
done

RES_ARGS="-S $B/src/main/res"
PKGS=":com.syteza.server.ctseligib.a:com.xm.ark.support"
for d in "$T/aar/main"/*; do
  # legacy support-library AARs (only there for ARouter's android.support.v4 references):
  # classes only; their res clash with androidx.core's (same attrs, other formats)
  case "$(basename "$d")" in com.android.support.*) continue;; esac
  [ -d "$d/res" ] && RES_ARGS="$RES_ARGS -S $d/res"
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$T/robolectric"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" $RES_ARGS -I "$FW" \
  -J "$GEN" --extra-packages "${PKGS#:}" \
  -F "$T/robolectric/resources.ap_"
