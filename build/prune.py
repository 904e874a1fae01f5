#!/usr/bin/env python3
"""Adds to build/excluded-sources.txt every source file that fails to compile, until the build is green.
usage: python3 build/prune.py   (from the repo root; from an empty list it finds every file that compiles)"""
import re, subprocess, sys, os
lst = 'build/excluded-sources.txt'
pat = re.compile(r'^\[ERROR\] (?:/\S*?/filtered-src/)(\S+?\.(?:kt|java))[:\[ ]')
for it in range(60):
    out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' in out:
        print('green after', it, 'rounds'); break
    bad = set()
    for line in out.splitlines():
        m = pat.match(line)
        if m: bad.add(m.group(1).replace('$', '?'))  # Ant reads $$ in the list as $
    if not bad:
        print(out[-5000:]); sys.exit('failed with no file to blame')
    cur = set(l.strip() for l in open(lst) if l.strip())
    new = bad - cur
    print('round', it, 'excluding', len(new), flush=True)
    if not new:
        print(out[-5000:]); sys.exit('stuck')
    open(lst, 'w').write('\n'.join(sorted(cur | new)) + '\n')
