#!/usr/bin/env python3
"""Lays out what the app module compiles, and its resources.

1. TARGET/src: a link to every file of ROOT/src/main/java that ROOT/left-out.tsv does not name,
   and to the stand-ins of ROOT/stubs/android.
2. aapt (v1) packages ROOT/src/main/res with the libraries' res folders into TARGET/resources.ap_
   and writes one R.java for the manifest package, the packages the code takes R from and the
   libraries' packages, into TARGET/src.
3. TARGET/test-classes/com/android/tools/test_config.properties tells Robolectric where the
   manifest and the resource package are.
Usage: prepare_sources.py ROOT TARGET AAR_DIR
"""
import os, re, shutil, subprocess, sys

root, target, aar = (os.path.abspath(a) for a in sys.argv[1:4])
java_root = os.path.join(root, 'src', 'main', 'java')
src = os.path.join(target, 'src')

# the packages whose R the project's code reads, beside the manifest's
R_PACKAGES = [
    'com.valnotra.reader.bookshelf', 'com.valnotra.reader.common', 'com.valnotra.reader.domain',
    'com.valnotra.reader.epub', 'com.valnotra.reader.epub.core', 'com.valnotra.reader.epub.fixed',
    'com.valnotra.reader.epub.reflowable', 'com.valnotra.reader.epub.ui', 'com.valnotra.reader.pdf',
    'com.valnotra.reader.pdf.ui', 'com.valnotra.reader.ui.common', 'com.radaee', 'o', 'app',
    'zendesk.support',
]

left_out = set()
for line in open(os.path.join(root, 'left-out.tsv'), encoding='utf-8'):
    line = line.rstrip('\n')
    if line and not line.startswith('#'):
        left_out.add(line.split('\t')[0])

shutil.rmtree(src, ignore_errors=True)
for d, _, files in os.walk(java_root):
    for f in files:
        path = os.path.join(d, f)
        rel = os.path.relpath(path, root)
        if rel in left_out or not f.endswith(('.java', '.kt')):
            continue
        dest = os.path.join(src, os.path.relpath(path, java_root))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(path, dest)

# the stand-ins for outside Android libraries that can't be had (stubs/android, see the README)
stub_root = os.path.join(root, 'stubs', 'android')
for d, _, files in os.walk(stub_root):
    for f in files:
        if f.endswith(('.java', '.kt')):
            path = os.path.join(d, f)
            dest = os.path.join(src, os.path.relpath(path, stub_root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)

manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')
lib_res = [l for l in open(os.path.join(aar, 'res-dirs.txt')).read().split('\n') if l]
packages = R_PACKAGES + [p for p in open(os.path.join(aar, 'packages.txt')).read().split() if p not in R_PACKAGES]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
       '-S', os.path.join(root, 'src', 'main', 'res')]
for r in lib_res:
    cmd += ['-S', r]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', src,
        '--extra-packages', ':'.join(packages), '-F', apk]
subprocess.run(cmd, check=True)

props = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\n'
            f'android_resource_apk={apk}\n'
            'android_custom_package=com.valnotra.android.reader\n')
