#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to TARGET/aar-files.

- classes.jar and libs/*.jar of each AAR are merged into TARGET/classes (the jar of this module),
  META-INF/*.kotlin_module files kept, so that both compilers of the app module see the classes;
- res/ of each AAR goes to TARGET/aar/res/<name>, rewritten where aapt v1 can't read it;
- TARGET/aar/res-dirs.txt lists those folders, each library before the ones it depends on
  (aapt: the leftmost -S wins), and TARGET/aar/packages.txt the packages whose R the libraries read.
Usage: unpack_aars.py TARGET LOCAL_REPOSITORY
"""
import os, re, shutil, sys, zipfile, io

target, repo = sys.argv[1], sys.argv[2]
aar_root = os.path.join(target, 'aar-files')
classes = os.path.join(target, 'classes')
out = os.path.join(target, 'aar')
stamp = os.path.join(out, 'done')
if os.path.exists(stamp):
    sys.exit(0)
shutil.rmtree(out, ignore_errors=True)
os.makedirs(os.path.join(out, 'res'))
os.makedirs(classes, exist_ok=True)

SKIP = re.compile(r'^(META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))|module-info\.class|META-INF/versions/\d+/module-info\.class)$')


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or SKIP.match(n):
                continue
            dest = os.path.join(classes, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(z.read(n))


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:translation[XYZ])"\s*/>', r'<attr name="\1"/>', text)
    text = text.replace('name="android:lStar"', 'name="android_lStar"')
    text = re.sub(r'<dimen\s+name="(m3_fab_corner_size)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v)
    return text


def rewrite_other(text, macros):
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v)
    return text


aars = {}
for d, _, files in os.walk(aar_root):
    for f in files:
        if f.endswith('.aar'):
            rel = os.path.relpath(d, aar_root).split(os.sep)
            group, artifact, version = '.'.join(rel[:-2]), rel[-2], rel[-1]
            aars[(group, artifact)] = (version, os.path.join(d, f))

# dependency order from the POMs: a library stands before the ones it needs
deps = {}
for (g, a), (v, _) in aars.items():
    pom = os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')
    names = set()
    if os.path.exists(pom):
        for m in re.finditer(r'<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', open(pom, encoding='utf-8').read()):
            if (m.group(1), m.group(2)) in aars:
                names.add((m.group(1), m.group(2)))
    deps[(g, a)] = names
order, seen = [], set()


def visit(k):
    if k in seen:
        return
    seen.add(k)
    for d in sorted(deps[k]):
        visit(d)
    order.append(k)


for k in sorted(aars):
    visit(k)
order.reverse()

packages, res_dirs, lstar = set(), [], False
for key in order:
    version, path = aars[key]
    name = key[0] + '_' + key[1]
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                merge_jar(z.read(n))
        rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
        if rtxt.strip() and 'AndroidManifest.xml' in names:
            m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
            if m:
                packages.add(m.group(1))
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res or key[0] == 'com.android.support':  # the old support libraries' twins of androidx
            continue
        macros = {}
        for n in res:
            if '/values' in n and n.endswith('.xml'):
                for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        dest_root = os.path.join(out, 'res', name)
        for n in res:
            folder = n.split('/')[1]
            q = re.search(r'-v(\d+)$', folder)
            if q and int(q.group(1)) >= 31:
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if 'android:lStar' in text:
                    lstar = True
                text = rewrite_values(text, macros) if folder.startswith('values') else rewrite_other(text, macros)
                data = text.encode('utf-8')
            dest = os.path.join(dest_root, n[4:])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(data)
        res_dirs.append(dest_root)

if lstar:
    extra = os.path.join(out, 'res', 'zz_lstar', 'values')
    os.makedirs(extra)
    with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n    <attr name="android_lStar" format="float"/>\n</resources>\n')
    res_dirs.append(os.path.dirname(extra))

with open(os.path.join(out, 'res-dirs.txt'), 'w') as f:
    f.write('\n'.join(res_dirs) + '\n')
with open(os.path.join(out, 'packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(packages)) + '\n')
open(stamp, 'w').close()
