#!/usr/bin/env python3
"""AAR support for a Maven build (no Android SDK, no Gradle).

  aar.py unpack AAR_LIST OUT_DIR CLASSES_DIR
      AAR_LIST: file written by `dependency:build-classpath -DincludeTypes=aar`
      (Maven order: a library comes before the libraries it depends on).
      Unzips each AAR to OUT_DIR/NNN-name/, copies classes.jar and libs/*.jar
      into CLASSES_DIR, patches res/ so that Debian's aapt (API 29) links it,
      writes OUT_DIR/libraries.txt ("dir<TAB>package" per AAR with resources).

  aar.py link --manifest F --res D --assets D --aars OUT_DIR --gen D --apk F --test-config F
              [--extra-packages a.b:c.d]
      Runs aapt over app res (highest priority) + every AAR's res, writes the
      binary resources apk, R.java for the app package (and for each of
      --extra-packages: same full table), R.java for every library package
      (the names in its R.txt, ids of this app), and Robolectric's
      com/android/tools/test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
AAPT = os.environ.get('AAPT', 'aapt')
MAX_RES_VERSION = '29'   # framework-res.apk from Debian is API 29


def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def manifest_package(path):
    m = re.search(r'<manifest[^>]*?\spackage="([^"]+)"', open(path, encoding='utf-8').read(), re.S)
    return m.group(1) if m else None


# ---------------------------------------------------------------- unpack
def extract_jar(data, classes_dir):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for e in jar.infolist():
            n = e.filename
            if e.is_dir() or n == 'module-info.class' or n.endswith('/module-info.class') \
                    or n == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', n):
                continue
            jar.extract(e, classes_dir)


def check_tools():
    if not shutil.which(AAPT) or not os.path.exists(FRAMEWORK):
        sys.exit('aar.py: needs %s and %s: apt-get install aapt android-framework-res' % (AAPT, FRAMEWORK))


def framework_public_attrs():
    out = subprocess.run([AAPT, 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+): flags=0x40000000', out))


def fix_res(res_dir, known_attrs, macros):
    """Rewrite AAPT2-only constructs into what aapt (v1, API 29) accepts."""
    def unknown(name):
        return name not in known_attrs
    for root, _, files in os.walk(res_dir):
        values = os.path.basename(root).startswith('values')
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            p = os.path.join(root, fn)
            s = t = open(p, encoding='utf-8').read()
            if values:
                # <macro> (aapt2 only): remember and remove; inlined in a second pass
                for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
                    macros[n] = v.strip()
                s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
                # <id name="x"/> -> <item type="id" name="x"/>
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                # <dimen>30%</dimen> (fraction) -> item of format fraction
                s = re.sub(r'<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                # format= on an android: attr is a redefinition for aapt
                s = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s)
                s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
                # android: attrs newer than API 29: keep the styleable index field name
                # (Foo_android_lStar) with a local attr, drop style items that set them
                s = re.sub(r'<attr name="android:(\w+)"\s*/>',
                           lambda m: f'<attr name="android_{m.group(1)}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>'
                           if unknown(m.group(1)) else m.group(0), s)
                s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                           lambda m: '' if unknown(m.group(1)) else m.group(0), s)
            else:
                s = s.replace('"@id/', '"@+id/')           # forward references to ids
            s = re.sub(r'\s+android:(\w+)="[^"]*"',          # attributes newer than API 29
                       lambda m: '' if unknown(m.group(1)) else m.group(0), s)
            if s != t:
                open(p, 'w', encoding='utf-8').write(s)


def inline_macros(res_dir, macros):
    for root, _, files in os.walk(res_dir):
        for fn in files:
            p = os.path.join(root, fn)
            if not fn.endswith('.xml'):
                continue
            s = t = open(p, encoding='utf-8').read()
            for _ in range(5):
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
            if s != t:
                open(p, 'w', encoding='utf-8').write(s)


def unpack(aar_list, out_dir, classes_dir):
    check_tools()
    text = open(aar_list).read().strip()
    aars = [a for a in text.split(os.pathsep) if a]
    stamp = os.path.join(out_dir, 'aar-list.txt')
    if os.path.exists(stamp) and open(stamp).read() == text and os.path.isdir(classes_dir) and os.listdir(classes_dir):
        print('aar.py: %d AARs already unpacked' % len(aars))
        return
    for d in (out_dir, classes_dir):                  # CLASSES_DIR holds AAR classes only
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(classes_dir)
    known, macros, libs = framework_public_attrs(), {}, []
    for i, aar in enumerate(aars):
        d = os.path.join(out_dir, '%03d-%s' % (i, os.path.basename(aar)[:-4]))
        with zipfile.ZipFile(aar) as z:
            for e in z.infolist():
                if e.filename == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', e.filename):
                    extract_jar(z.read(e), classes_dir)
                elif not e.filename.endswith('.jar'):
                    z.extract(e, d)
        if '/com/android/support/' in aar.replace(os.sep, '/'):   # pre-AndroidX support library: its
            shutil.rmtree(os.path.join(d, 'res'), ignore_errors=True)  # classes only, its res clash with AndroidX's
        if os.path.isdir(os.path.join(d, 'res')):
            fix_res(os.path.join(d, 'res'), known, macros)
        rtxt = os.path.join(d, 'R.txt')
        if os.path.isdir(os.path.join(d, 'res')) or (os.path.exists(rtxt) and os.path.getsize(rtxt)):
            libs.append('%s\t%s' % (os.path.basename(d), manifest_package(os.path.join(d, 'AndroidManifest.xml'))))
    for l in libs:
        res = os.path.join(out_dir, l.split('\t')[0], 'res')
        if macros and os.path.isdir(res):
            inline_macros(res, macros)
    write_if_changed(os.path.join(out_dir, 'libraries.txt'), '\n'.join(libs) + '\n')
    write_if_changed(stamp, text)
    print('aar.py: %d AARs unpacked, %d with resources' % (len(aars), len(libs)))


# ---------------------------------------------------------------- link
def read_symbols(path):
    """R.txt -> {(type, name): (javatype, value)} keeping file order."""
    syms = {}
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
            if m:
                syms[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return syms


def r_java(package, names, table):
    by_type, missing = {}, 0
    for (typ, name) in names:
        jt, val = table.get((typ, name), (None, None))
        if jt is None:   # resource dropped (e.g. only in values-v31): keep the field
            missing += 1
            jt = names[(typ, name)][0]
            val = '{ }' if jt == 'int[]' else '0'
        by_type.setdefault(typ, []).append('    public static final %s %s = %s;' % (jt, name, val))
    out = ['/* Generated by build-tools/aar.py from aapt R.txt. */', 'package %s;' % package, '',
           'public final class R {', '  private R() {}']
    for typ in sorted(by_type):
        out += ['  public static final class %s {' % typ, '    private %s() {}' % typ] + by_type[typ] + ['  }']
    return '\n'.join(out + ['}', '']), missing


def link(args):
    check_tools()
    opt = dict(zip(args[0::2], args[1::2]))
    manifest, gen, apk = opt['--manifest'], opt['--gen'], opt['--apk']
    aars = opt['--aars']
    libs = [l.split('\t') for l in open(os.path.join(aars, 'libraries.txt')).read().split('\n') if l]
    work = os.path.join(os.path.dirname(apk), 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    cmd = [AAPT, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '--max-res-version', MAX_RES_VERSION, '-M', manifest, '-I', FRAMEWORK,
           '-J', work, '--output-text-symbols', work, '-F', apk]
    if os.path.isdir(opt.get('--res', '')):
        cmd += ['-S', opt['--res']]                     # first -S wins
    for d, _ in libs:
        if os.path.isdir(os.path.join(aars, d, 'res')):
            cmd += ['-S', os.path.join(aars, d, 'res')]
    for a in [opt.get('--assets', '')] + [os.path.join(aars, d, 'assets') for d, _ in libs]:
        if os.path.isdir(a):
            cmd += ['-A', a]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed (exit %d)' % r.returncode)
    table = read_symbols(os.path.join(work, 'R.txt'))
    app_pkg = manifest_package(manifest)
    full = [p for p in [app_pkg] + opt.get('--extra-packages', '').split(':') if p]
    packages = {p: dict(table) for p in full}      # the whole table, like aapt's --extra-packages
    for d, pkg in libs:
        if pkg and pkg not in full:
            packages.setdefault(pkg, {}).update(read_symbols(os.path.join(aars, d, 'R.txt')))
    total_missing, written = 0, set()
    for pkg, names in packages.items():
        src, missing = r_java(pkg, names, table)
        total_missing += missing
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        write_if_changed(path, src)
        written.add(os.path.abspath(path))
    for root, _, files in os.walk(gen):                # drop R.java of packages gone
        for fn in files:
            if os.path.abspath(os.path.join(root, fn)) not in written:
                os.remove(os.path.join(root, fn))
    props = ('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
             % (os.path.abspath(manifest), os.path.abspath(apk), app_pkg))
    write_if_changed(opt['--test-config'], props)
    print('aar.py: linked %d resource dirs, R for %d packages (%d symbols, %d dropped)'
          % (cmd.count('-S'), len(packages), len(table), total_missing))


if __name__ == '__main__':
    if len(sys.argv) == 5 and sys.argv[1] == 'unpack':
        unpack(*sys.argv[2:])
    elif len(sys.argv) > 2 and sys.argv[1] == 'link':
        link(sys.argv[2:])
    else:
        sys.exit(__doc__)
