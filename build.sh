#!/bin/bash
# Packs resources, compiles with Capacitor's sources, runs the tests under Robolectric.
set -e
command -v aapt2 >/dev/null || { apt-get update && apt-get install -y aapt; }
t=target c=target/node_modules/@capacitor/android/capacitor/src/main
[ -d $c ] || npm i --prefix $t --no-save @capacitor/android@3.9.0
mkdir -p $t/aar
mvn -q dependency:build-classpath -Dmdep.outputFile=$t/cp
for f in $(tr : ' ' <$t/cp); do
	case $f in
	*.aar) d=$t/aar/$(basename $f .aar); unzip -qo $f -d $d; f=$d/classes.jar
		[ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && r="$r -R $d.zip"
		p=$p:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2);;
	*android-all*) a=$f;;
	esac
	cp=$cp:$f
done
aapt2 compile --dir $c/res -o $t/cap.zip
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link --manifest src/main/AndroidManifest.xml -I $a $r -R $t/cap.zip -R $t/app.zip --auto-add-overlay \
	-A src/main/assets -A $c/assets -o $t/app.apk --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${p#:}
o=$t/classes/com/android/tools
mkdir -p $o
javac -d $t/classes -cp "$cp" $(find src/main/java $c/java $t/gen src/test/java -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $PWD/$t/app.apk >$o/test_config.properties
java -Drobolectric.conscryptMode=OFF -cp $t/classes$cp org.junit.runner.JUnitCore com.velrono.news.MainActivityTest
