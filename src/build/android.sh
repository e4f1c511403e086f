#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  0. copy src/main/java, less the files src/build/kept-out.txt (or $KEPT_OUT) names, and stubs/java to $T/main-java;
#  1. unzip each AAR (copied by maven-dependency-plugin to $T/aar/{main,test}) and put its
#     classes.jar (+ libs/*.jar) on the class path: main AARs into $T/classes, test AARs into $T/test-classes;
#  2. make aapt (v1) read the AARs' res/ (built by aapt2) and link against API 29 framework-res;
#  3. aapt: R.java for the app (+ small R classes for every library package) into $T/generated-sources/r,
#     compiled resources for Robolectric into $T/android/resources.ap_.
# Usage: android.sh <src/main dir> <target dir>
set -euo pipefail
SRC=$1; T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android/assets"

rm -rf "$T/main-java"; cp -r "$SRC/java" "$T/main-java"
[ -d "$SRC/../../stubs/java" ] && cp -r "$SRC/../../stubs/java/." "$T/main-java/"   # stand-ins for outside code
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "${KEPT_OUT:-$SRC/../build/kept-out.txt}" | grep -v '^$' | (cd "$T/main-java" && xargs -r rm -rf --)

# framework attributes aapt can resolve (API 29)
aapt dump resources "$FRAMEWORK" | sed -n 's#.* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$T/android/framework-attrs.txt"

# What aapt v1 / API 29 cannot read in AAR res/ (all of it written by aapt2), rewritten in place:
normalize_res() {
  # resources for API 30+ qualifiers: may name framework resources API 29 lacks (Robolectric falls back to lower ones)
  find "$1" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
    {} +
  # <macro> (aapt2 only; material 1.5+) is a text substitution: substitute and drop the macros
  if grep -qs '<macro ' "$1"/values/*.xml; then
    grep -rlE '@macro/|<macro ' "$1" | RES="$1" xargs -r perl -0pi -e '
      BEGIN { for my $f (glob($ENV{RES} . "/values/*.xml")) { open my $h, "<", $f; local $/; my $t = <$h>;
                while ($t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g) { $m{$1} = $2 } } }
      1 while s#\@macro/([\w.]+)#$m{$1}#g;
      s#\s*<macro name="[^"]*">[^<]*</macro>##g'
  fi
  # drop uses of framework attributes newer than API 29 (android:lStar of androidx.core 1.7+)
  find "$1" -name '*.xml' -print0 | ATTRS="$T/android/framework-attrs.txt" xargs -0 -r perl -0pi -e '
    BEGIN { local $/ = "\n"; open my $h, "<", $ENV{ATTRS}; while (<$h>) { chomp; $ok{$_} = 1 } }
    s#\s*<attr name="android:(\w+)"\s*/>#$ok{$1} ? $& : ""#ge;
    s#\s*<item name="android:(\w+)">[^<]*</item>#$ok{$1} ? $& : ""#ge;
    s#\s+android:(\w+)="[^"]*"#$ok{$1} ? $& : ""#ge'
  # aapt v1 wants an id created (@+id) before a later line of the same file refers to it
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_args=(); packages=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}; rm -rf "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/android/assets/"
    if [ -d "$dir/res" ]; then
      normalize_res "$dir/res"
      res_args+=(-S "$dir/res")
    fi
    # every library with resources (its own or used from dependencies) needs an R class in its package
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions"
done
[ -d "$SRC/assets" ] && cp -r "$SRC/assets/." "$T/android/assets/"

[ -d "$SRC/res" ] && res_args=(-S "$SRC/res" "${res_args[@]}")   # the app's own res/ comes first and wins
aapt package -f --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" "${res_args[@]}" -A "$T/android/assets" \
  -I "$FRAMEWORK" \
  -m -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"
# Library code reads its own R (androidx.core.R.attr.x, ...): each library R's classes extend the
# app's R classes; the JVM resolves a static field through the superclass, so the ids are the app's.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC/AndroidManifest.xml" | head -1)
appR=$T/generated-sources/r/${app//.//}/R.java
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$appR"
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$appR")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$T/generated-sources/r/${pkg//.//}/R.java"
done
# androidx.core 1.7+ reads R.styleable.ColorStateListItem_android_lStar (an API 31 attribute, dropped above):
# let it read the library's own app:lStar instead
sed -i 's/\(int ColorStateListItem_lStar = \([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar = \2;/' "$appR"
