/*
 * Prepares Android resources for a Maven build. Each AAR in the dependency list is unpacked under
 * build/aars, its jars are merged into classes or test-classes, and its res folder and manifest
 * package are collected. A single aapt run then writes resources.ap_ and R sources under
 * generated-sources/r. Each package named in the r2 argument then gets an R2.java copy of its
 * R.java.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin: unpacks the AAR dependencies (classes onto the class path,
 * res for aapt), runs aapt to make R and the resource apk, and writes R2 for the own packages.
 * Arguments: key=value (list, base, build, pkg, extra, minSdk, targetSdk, framework).
 */
public class AndroidRes {
    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself contain '='. A repeated
        // key keeps its last value, and an argument without '=' throws.
        for (String s : a) o.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        Path base = Paths.get(o.get("base")), build = Paths.get(o.get("build"));
        Path framework = Paths.get(o.get("framework"));
        if (!Files.exists(framework))
            throw new IllegalStateException(framework + " is missing: apt-get install -y aapt android-framework-res");
        Path aars = build.resolve("aars");
        List<String> res = new ArrayList<>(), pkgs = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(o.get("list")))) {
            line = line.trim();
            String[] p = line.split(":");
            if (p.length < 6 || !"aar".equals(p[2])) continue;
            // The path is taken as the text after ":scope:" rather than p[5], so a path that holds
            // colons stays whole. For example, "g:a:aar:1.0:compile:/m2/a.aar" finds ":compile:"
            // and skips its 9 characters to reach "/m2/a.aar".
            String scope = p[4], file = line.substring(line.indexOf(":" + scope + ":") + scope.length() + 2);
            file = file.replaceAll(" -- .*$", "").trim();
            Path dir = aars.resolve(p[0] + "." + p[1]);
            unzip(Paths.get(file), dir);
            Path classes = build.resolve("test".equals(scope) ? "test-classes" : "classes");
            // unzip replaces existing files, so a later jar overwrites a same-named class from an
            // earlier one.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
            if (Files.isDirectory(dir.resolve("libs")))
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                    for (Path j : ds) unzip(j, classes);
                }
            // Test-scoped AARs add classes only; they add no resources and no R package.
            if ("test".equals(scope)) continue;
            if (Files.isDirectory(dir.resolve("res"))) {
                if (Boolean.getBoolean("android.rewriteIdTags") || "true".equals(o.get("rewriteIdTags"))) rewriteIds(dir.resolve("res"));
                res.add(dir.resolve("res").toString());
            }
            Path rtxt = dir.resolve("R.txt");
            // A library's manifest package is added only when its R.txt is non-empty, and each
            // package only once, so aapt also writes an R class in that package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String m = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8");
                java.util.regex.Matcher mm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                if (mm.find() && !pkgs.contains(mm.group(1))) pkgs.add(mm.group(1));
            }
        }
        Path gen = build.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The app's own res is the first -S folder, and aapt lets the first match win, so the app
        // overrides library resources. --auto-add-overlay lets the libraries add resources the app
        // lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", base.resolve("src/main/res").toString()));
        for (String r : res) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        String pkg = o.get("pkg");
        // Packages from the extra argument come before the library packages, and aapt takes the
        // list colon-separated.
        List<String> extra = new ArrayList<>(Arrays.asList(o.get("extra").split(",")));
        extra.addAll(pkgs);
        cmd.addAll(List.of("-I", framework.toString(), "--min-sdk-version", o.get("minSdk"), "--target-sdk-version", o.get("targetSdk"),
                "--custom-package", pkg, "--extra-packages", String.join(":", extra),
                "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString()));
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit stops the build before any R2 file is written.
        if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Every package listed in r2 must have an R.java under gen, and only the exact text
        // "public final class R {" is renamed.
        for (String own : o.get("r2").split(",")) {
            Path dir = gen.resolve(own.replace('.', '/'));
            String r = new String(Files.readAllBytes(dir.resolve("R.java")), "UTF-8");
            Files.write(dir.resolve("R2.java"), r.replace("public final class R {", "public final class R2 {").getBytes("UTF-8"));
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path t = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target, such as "../x", is skipped,
                // and so is every META-INF entry.
                if (!t.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void rewriteIds(Path res) throws IOException {
        try (var s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String x = new String(Files.readAllBytes(f), "UTF-8");
                // For example, <id name="title"/> becomes <item type="id" name="title"/>; only
                // files that change are written back.
                String y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!x.equals(y)) Files.write(f, y.getBytes("UTF-8"));
            }
        }
    }
}
