// The published kotlin-android-extensions jar targets the embeddable compiler; relocate it for kotlin-compiler.
import org.objectweb.asm.*
import org.objectweb.asm.commons.*
import java.util.zip.*
def d = project.build.directory, src = new File(d, 'kae/kae-shaded.jar'), dst = new File(d, 'kae/kae.jar')
def remapper = new Remapper() {  // org/jetbrains/kotlin/com/intellij/X -> com/intellij/X
  String map(String n) { n.startsWith('org/jetbrains/kotlin/com/intellij/') ? n.substring(21) : n }
}
if (!dst.isFile() || dst.lastModified() < src.lastModified()) {
  new ZipFile(src).withCloseable { zin -> new ZipOutputStream(new FileOutputStream(dst)).withCloseable { zout ->
    zin.entries().each { e ->
      byte[] b = zin.getInputStream(e).bytes
      if (e.name.endsWith('.class')) {
        def cw = new ClassWriter(0); new ClassReader(b).accept(new ClassRemapper(cw, remapper), 0); b = cw.toByteArray()
      }
      zout.putNextEntry(new ZipEntry(e.name)); zout.write(b); zout.closeEntry()
    }
  } }
}
