// Puts each AAR's classes.jar on the class path (Maven knows no AAR) and unpacks its res/, R.txt and
// assets/ (merged into target/assets) for aapt.
def h = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
h.extension = 'aar'; h.language = 'java'; h.addedToClasspath = true
def aars = project.artifacts.findAll { it.type == 'aar' }
aars.each { a ->
  def dir = new File(project.build.directory, "aar/${a.groupId}.${a.artifactId}")
  def jar = new File(dir, 'classes.jar')
  if (!jar.isFile() || jar.lastModified() < a.file.lastModified()) {
    new java.util.zip.ZipFile(a.file).withCloseable { z ->
      z.entries().findAll { !it.directory && it.name ==~ /classes\.jar|AndroidManifest\.xml|R\.txt|res\/.*|assets\/.*/ }.each { e ->
        def f = new File(e.name.startsWith('assets/') ? project.build.directory : dir.path, e.name)
        f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) }
      }
    }
  }
  a.file = jar; a.artifactHandler = h
}
log.info("AAR classes.jar on the class path: ${aars.size()}")
