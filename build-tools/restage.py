#!/usr/bin/env python3
"""Recomputes the staged list: compiles the app module from clean class output (stale classes of listed files
would hide errors), adds every source file with a Kotlin or javac error to not-yet-compiled.txt, and repeats until
the build is clean. After that, grep the round logs for classes declared nowhere: those are the real gaps.
usage: restage.py [--max N]"""
import os, re, subprocess, sys, time
ROOT=os.path.abspath(os.path.join(os.path.dirname(__file__),'..')); LIST=os.path.join(ROOT,'not-yet-compiled.txt')
STAGED=os.path.join(ROOT,'app/target/staged-src/')
def read_list():
    return [l.rstrip('\n') for l in open(LIST)]
def add(files):
    lines=read_list(); have=set(l.strip() for l in lines)
    new=[f for f in sorted(files) if f not in have]
    with open(LIST,'a') as f:
        for n in new: f.write(n+'\n')
    return new
rounds=int(sys.argv[sys.argv.index('--max')+1]) if '--max' in sys.argv else 30
for r in range(rounds):
    t=time.time()
    import shutil; shutil.rmtree(os.path.join(ROOT,'app/target/classes'),ignore_errors=True)  # no stale classes of excluded files
    p=subprocess.run(['mvn','-o','-B','-Dkotlin.compiler.daemon=false','-Dmaven.compiler.maxerrs=100000','-pl','app','compile'],cwd=ROOT,capture_output=True,text=True)
    out=p.stdout+p.stderr
    open(os.path.join(ROOT,'app/target/restage-last.log'),'w').write(out); open(os.path.join(ROOT,'app/target/restage-round-%d.log'%r),'w').write(out)
    bad=set()
    for line in out.splitlines():
        m=re.search(r'(?:\be: |\[ERROR\] )(?:file://)?'+re.escape(STAGED)+r'([^\s:\[]+\.(?:kt|java))',line)
        if m: bad.add(m.group(1))
    print('round',r,'rc',p.returncode,'bad',len(bad),'%.0fs'%(time.time()-t),flush=True)
    if p.returncode==0: print('clean'); break
    if not bad:
        print('failed without file errors; see /tmp/restage-last.log'); print(out[-3000:]); break
    new=add(bad); print('added',len(new),flush=True)
    if not new: print('no new files; stuck'); print(out[-3000:]); break
