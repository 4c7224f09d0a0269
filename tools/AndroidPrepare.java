import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, `java tools/AndroidPrepare.java ...`, JDK 17 single-file source).
 *
 *  1. explode every AAR copied by maven-dependency-plugin into target/aars/NAME/ (and test-scope ones into target/test-aars/)
 *  2. unzip each AAR's classes.jar + libs/*.jar into target/classes (or target/test-classes)
 *  3. rewrite the AAR res/ XML that Debian's aapt v1 cannot read (aapt2-only syntax)
 *  4. build target/android/android-ext.apk: the few framework resources newer than Debian's framework-res.apk (API 29)
 *     that the AARs reference (android:lStar, @android:color/system_*), with their real public ids from android-all
 *  5. aapt package: app res + every AAR res -> target/android/resources.ap_ and com/example/.../R.java
 *  6. write each library's R.java (only its own symbols, from its R.txt) with the final ids
 *  0. (first) lay target/app-src: a tree of links to src/main/java without the files listed in tools/left-out.txt,
 *     the first-commit files that can't compile here (kapt runs javac over every Java file of its source roots)
 *
 * Args: basedir targetDir framework-res.apk android-all.jar [overlay res dir, or "none"]
 */
public class AndroidPrepare {
  static Path base, out;

  public static void main(String[] a) throws Exception {
    base = Paths.get(a[0]).toAbsolutePath();
    out = Paths.get(a[1]).toAbsolutePath();
    Path framework = Paths.get(a[2]);
    Path androidAll = Paths.get(a[3]);
    // Runs before the framework-res check, so target/app-src is laid even when aapt or
    // framework-res.apk is missing.
    linkSources(base.resolve("src/main/java"), out.resolve("app-src"), base.resolve("tools/left-out.txt"));
    if (!Files.exists(framework)) die(framework + " missing: apt-get install -y aapt android-framework-res");

    List<Path> aars = explode(out.resolve("aar-files"), out.resolve("aars"), out.resolve("classes"));
    // Test-scope AARs only supply classes: their res/ is neither fixed nor passed to aapt.
    explode(out.resolve("test-aar-files"), out.resolve("test-aars"), out.resolve("test-classes"));

    List<Path> resDirs = new ArrayList<>();
    for (Path aar : aars) {
      Path res = aar.resolve("res");
      // Only AARs with a non-empty res/ are rewritten and passed to aapt as -S.
      if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) { fixRes(res); resDirs.add(res); }
    }

    // The sixth argument "true" stops here, after classes are unzipped and res/ is rewritten but
    // before anything in target/android is built.
    if (a.length > 5 && a[5].equals("true")) { System.out.println("AndroidPrepare: aapt skipped (-Daapt.skip=true)"); return; }
    Path android = out.resolve("android");
    // Cleared on every run, so a leftover android-ext.apk or R.txt from an earlier build is never
    // linked.
    rmrf(android); Files.createDirectories(android);
    Path ext = buildFrameworkExt(android, framework, androidAll, resDirs);

    Path gen = out.resolve("generated-sources/r");
    rmrf(gen); Files.createDirectories(gen);
    Path sym = android.resolve("symbols"); Files.createDirectories(sym);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
    if (a.length > 4 && Files.isDirectory(Paths.get(a[4]))) { cmd.add("-S"); cmd.add(a[4]); }  // overlay: the first -S wins
    cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // Must come before the framework -I: the first package's type entryCount has to cover the
    // newer, higher entry indexes.
    if (ext != null) { cmd.add("-I"); cmd.add(ext.toString()); }   // ext FIRST: see buildFrameworkExt
    cmd.addAll(List.of("-I", framework.toString(), "-m", "-J", gen.toString(),
        "--output-text-symbols", sym.toString(), "-F", android.resolve("resources.ap_").toString()));
    run(cmd, android.resolve("aapt.log"));

    // Reads the R.txt that --output-text-symbols wrote into the symbols directory, which holds the
    // final linked ids.
    writeLibraryRs(aars, sym.resolve("R.txt"), gen);
  }

  // ---------------------------------------------------------------- sources
  static void linkSources(Path src, Path dst, Path leftOut) throws IOException {
    Set<String> skip = new HashSet<>();
    // Only the first whitespace-separated token of a line counts, as a path relative to
    // src/main/java with forward slashes; the rest of the line is ignored.
    for (String l : Files.readAllLines(leftOut)) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.trim().split("\\s+")[0]);
    rmrf(dst);
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      // Separators are turned into '/' so entries of left-out.txt also match on Windows.
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (skip.contains(rel)) continue;
      Path link = dst.resolve(rel);
      Files.createDirectories(link.getParent());
      // The link targets the absolute source path, so edits under src/main/java show up without
      // running this again.
      Files.createSymbolicLink(link, f);
    }
  }

  // ---------------------------------------------------------------- AARs
  static List<Path> explode(Path src, Path dst, Path classes) throws IOException {
    rmrf(dst);
    Files.createDirectories(classes);
    List<Path> result = new ArrayList<>();
    if (!Files.isDirectory(src)) return result;
    List<Path> files;
    // Sorted by file name so the unzip order is fixed: a class present in two jars ends up as the
    // copy from the later one, because unzip replaces existing files.
    try (Stream<Path> s = Files.list(src)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path d = dst.resolve(name);
      unzip(aar, d);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs")))
        try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars) unzip(j, classes);
      result.add(d);
    }
    // Each jar's manifest overwrote the previous one, so the one left belongs to whichever jar
    // came last; it is removed so target/classes carries none.
    Files.deleteIfExists(classes.resolve("META-INF/MANIFEST.MF"));
    return result;
  }

  static void unzip(Path zip, Path dest) throws IOException {
    Files.createDirectories(dest);
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path p = dest.resolve(e.getName()).normalize();
        // Entries whose names resolve outside dest, such as "../x", are skipped.
        if (!p.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(p); continue; }
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------------------------------------------------------------- res fixes for aapt v1
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void fixRes(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    for (Path f : xmls) {
      // Macros are collected from every values* directory before any file is rewritten, so a
      // reference resolves whatever order the files come in.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : xmls) {
      String s = read(f), o = s;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");                                               // aapt2-only <macro>
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"); // aapt2-only <id>
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",                 // fraction in <dimen>
            "<item name=\"$1\" type=\"dimen\">$2</item>");
        // framework attrs re-declared with a format in a declare-styleable ("already been defined")
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
      } else {
        // Outside values files, every "@id/" reference becomes a declaration, so the id exists
        // wherever it is first used.
        s = s.replace("\"@id/", "\"@+id/");      // aapt v1 needs ids declared before use within the link order
      }
      // Repeated so that macros whose bodies name other macros also expand; unknown names stay as
      // they are, so at most 10 passes run.
      for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
        m.appendTail(sb);
        s = sb.toString();
      }
      // Only changed files are written back.
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  // ---------------------------------------------------------------- framework extension
  /*
   * Debian's framework-res.apk is API 29. AARs built for newer compileSdk reference newer framework
   * resources (core 1.7+: android:lStar in ColorStateListItem; material: @android:color/system_*).
   * We compile a tiny package named "android" with aapt -x (package id 0x01) whose public.xml pins those
   * names to their real ids (read from android.R in android-all), and pass it as the FIRST -I:
   * aapt's ResTable merges both into package group 0x01, and the first type's entryCount must cover the
   * new (higher) entry indexes.
   */
  static final Pattern FW_REF = Pattern.compile("(?:[\"\\s]android:([A-Za-z0-9_]+)=)|(?:name=\"android:([A-Za-z0-9_]+)\")|(?:[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_]+))");

  static Path buildFrameworkExt(Path android, Path framework, Path androidAll, List<Path> resDirs) throws Exception {
    Set<String> refs = new TreeSet<>();
    for (Path res : resDirs)
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = FW_REF.matcher(read(f));
          while (m.find()) {
            // Group 1 is an android: attribute used in an XML attribute, group 2 a
            // name="android:x" in a style or declare-styleable, groups 3 and 4 an
            // @android:type/name or ?android:name reference with no type, which counts as an
            // attribute.
            if (m.group(1) != null) refs.add("attr/" + m.group(1));
            else if (m.group(2) != null) refs.add("attr/" + m.group(2));
            else refs.add((m.group(3) == null ? "attr" : m.group(3)) + "/" + m.group(4));
          }
        }
      }
    refs.removeIf(r -> r.startsWith("attr/") && r.length() == 5);
    Set<String> have = new HashSet<>();
    // Each "spec resource 0x... android:type/name" line of the dump names a resource the API 29
    // framework already has.
    Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) have.add(m.group(1)); }
    }
    p.waitFor();
    refs.removeAll(have);
    // Null tells main to pass no extra -I.
    if (refs.isEmpty()) return null;

    StringBuilder values = new StringBuilder("<resources>\n");
    // A null parent makes android.R load only from android-all, never from this tool's own
    // classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String ref : refs) {
        String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
        int id;
        try { id = cl.loadClass("android.R$" + type).getField(name).getInt(null); }
        catch (ReflectiveOperationException | LinkageError e) { System.err.println("framework resource not found anywhere: " + ref); continue; }
        switch (type) {
          // Only the names and ids matter; the values below are placeholders.
          case "attr": values.append("  <attr name=\"").append(name).append("\"/>\n"); break;   // no format = any
          case "color": values.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
          case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
          case "string": values.append("  <string name=\"").append(name).append("\"></string>\n"); break;
          case "integer": values.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
          case "bool": values.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
          case "style": values.append("  <style name=\"").append(name).append("\"/>\n"); break;
          case "id": values.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
          // continue also skips the public line, so an unhandled type gets no pinned id.
          default: System.err.println("framework resource type not handled: " + ref); continue;
        }
        // The id is written as eight hex digits: 16842752 becomes 0x01010000.
        values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        // one line per resource was too noisy; aapt-ext.log lists them
      }
    }
    values.append("</resources>\n");
    Path src = android.resolve("framework-ext");
    Files.createDirectories(src.resolve("res/values"));
    Files.writeString(src.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(src.resolve("res/values/values.xml"), values);
    Path apk = android.resolve("android-ext.apk");
    // -x keeps package id 0x01, so aapt merges this package into the framework's package group.
    run(List.of("aapt", "package", "-f", "-x", "-M", src.resolve("AndroidManifest.xml").toString(),
        "-S", src.resolve("res").toString(), "-F", apk.toString()), android.resolve("aapt-ext.log"));
    return apk;
  }

  // ---------------------------------------------------------------- library R classes
  static void writeLibraryRs(List<Path> aars, Path fullRtxt, Path gen) throws IOException {
    // type -> name -> line (from the final, linked symbol table)
    Map<String, Map<String, String>> all = new TreeMap<>();
    for (String l : Files.readAllLines(fullRtxt)) {
      // A line reads "type kind name value". The split stops at four fields, so an int[] value
      // like "{ 0x0101, 0x7f01 }" stays whole in f[3].
      String[] f = l.split(" ", 4);
      if (f.length < 4) continue;
      all.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], l);
    }
    Set<String> done = new HashSet<>();
    // The app's own package is marked done first, so aapt's R.java for it is never overwritten. An
    // AAR whose package was already written is skipped, so among the sorted AARs the first one
    // wins.
    done.add(manifestPackage(base.resolve("src/main/AndroidManifest.xml")));
    for (Path aar : aars) {
      Path rtxt = aar.resolve("R.txt");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      if (pkg == null || !done.add(pkg)) continue;
      Map<String, Set<String>> want = new TreeMap<>();
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length >= 3) want.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
      }
      StringBuilder sb = new StringBuilder("/* generated by tools/AndroidPrepare.java from aapt's R.txt */\npackage ")
          .append(pkg).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, Set<String>> t : want.entrySet()) {
        Map<String, String> have = all.getOrDefault(t.getKey(), Map.of());
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String n : t.getValue()) {
          String l = have.get(n);
          // A symbol from the library's R.txt that is absent from the final table is left out of
          // its R class.
          if (l == null) continue;
          String[] f = l.split(" ", 4);
          if (f[0].equals("int[]")) sb.append("    public static final int[] ").append(n).append(" = ").append(f[3]).append(";\n");
          else sb.append("    public static final int ").append(n).append(" = ").append(f[3]).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, sb);
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest[^>]*?package=\"([^\"]+)\"", Pattern.DOTALL).matcher(read(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ---------------------------------------------------------------- util
  static void run(List<String> cmd, Path log) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> lines = new ArrayList<>();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) lines.add(l);
    }
    int rc = p.waitFor();
    Files.write(log, lines);
    // aapt prints harmless "ResourceType W ... entry count inconsistent/beyond type entryCount" for the ext package
    lines.stream().filter(l -> !l.contains("ResourceType W")).distinct().forEach(System.out::println);
    // The message names only the first two words of the command, such as "aapt package".
    if (rc != 0) die(String.join(" ", cmd.subList(0, 2)) + " failed (" + rc + "), full log: " + log);
  }

  static String read(Path f) throws IOException { return Files.readString(f, StandardCharsets.UTF_8); }

  static void rmrf(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their directories. File.delete ignores failures, so a
    // file that cannot be removed leaves its parent in place.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }

  /**
   * Exit status 1 makes the Maven exec step, and so the build, fail.
   */
  static void die(String msg) { System.err.println("AndroidPrepare: " + msg); System.exit(1); }
}
