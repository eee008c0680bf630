#!/usr/bin/env python3
"""Staged build: copies src/main/java into the build's source folder, less the sources that do not
compile yet. Those are listed in not-yet-compiled.txt (one path a line, relative to src/main/java;
a path ending in / stands for the whole folder; # starts a comment). The list only shrinks.

  stage.py SRC_DIR LIST OUT_DIR
"""
import os, shutil, sys


def main(src, listing, out):
    prefixes, files = [], set()
    for line in open(listing, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line.endswith('/'):
            prefixes.append(line)
        elif line:
            files.add(line)
    kept = set()
    for root, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, '/')
            if rel in files or any(rel.startswith(p) for p in prefixes):
                continue
            kept.add(rel)
            target = os.path.join(out, rel)
            data = open(os.path.join(src, rel), 'rb').read()
            if not os.path.exists(target) or open(target, 'rb').read() != data:
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, 'wb') as f:
                    f.write(data)
    for root, _, names in os.walk(out):             # drop files no longer staged
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), out).replace(os.sep, '/')
            if rel not in kept:
                os.remove(os.path.join(root, name))
    print('stage.py: %d sources staged' % len(kept))


if __name__ == '__main__':
    if len(sys.argv) != 4:
        sys.exit(__doc__)
    main(*sys.argv[1:])
