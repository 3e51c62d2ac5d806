// Copies src/main/java to the staged source folder, leaving out the files listed in the pom's build.excluded.
def excluded = project.properties['build.excluded'].split(/\s+/).findAll { it } as Set
def src = new File(project.basedir, 'src/main/java'), dst = new File(project.properties['staged.src'])
dst.deleteDir()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
  if (rel in excluded) return
  def t = new File(dst, rel); t.parentFile.mkdirs(); t.bytes = f.bytes; n++
}
log.info("Staged ${n} source files, ${excluded.size()} left out")
