import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * aapt 1 insists that the app package's type 0x01 is attr ("First type is not attr!"), while the
 * hand-kept R.java (written by aapt2) has anim=0x01 and attr=0x04. aapt is therefore run with the
 * two type ids exchanged in public.xml, and this tool exchanges them back in the built resource
 * apk (resources.arsc + every binary XML) and in the generated R.java / R.txt.
 * usage: java SwapTypeIds.java <in.ap_> <out.ap_> <typeA> <typeB> [text files to rewrite...]
 */
public class SwapTypeIds {
  static int A, B;

  public static void main(String[] args) throws IOException {
    A = Integer.decode(args[2]); B = Integer.decode(args[3]);
    Path in = Path.of(args[0]), out = Path.of(args[1]);
    Path tmp = out.resolveSibling(out.getFileName() + ".tmp");
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
         ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        byte[] data = zin.readAllBytes();
        if (e.getName().equals("resources.arsc")) data = fixTable(data);
        else if (e.getName().endsWith(".xml") && data.length > 8 && u16(data, 0) == 0x0003) data = fixXml(data);
        ZipEntry ne = new ZipEntry(e.getName());
        if (e.getMethod() == ZipEntry.STORED) {
          ne.setMethod(ZipEntry.STORED); ne.setSize(data.length); ne.setCompressedSize(data.length);
          CRC32 crc = new CRC32(); crc.update(data); ne.setCrc(crc.getValue());
        }
        zout.putNextEntry(ne); zout.write(data); zout.closeEntry();
      }
    }
    Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
    Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
    for (int i = 4; i < args.length; i++) {
      Path p = Path.of(args[i]);
      Matcher m = hex.matcher(Files.readString(p));
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, String.format("0x7f%02x%s", swapType(Integer.parseInt(m.group(1), 16)), m.group(2)));
      m.appendTail(sb);
      Files.writeString(p, sb);
    }
  }

  static int swapType(int t) { return t == A ? B : t == B ? A : t; }

  static int swapId(int id) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >>> 16) & 0xff, nt = swapType(t);
    return nt == t ? id : (id & 0xff00ffff) | (nt << 16);
  }

  static int u16(byte[] d, int o) { return (d[o] & 0xff) | (d[o + 1] & 0xff) << 8; }
  static int u32(byte[] d, int o) { return ByteBuffer.wrap(d, o, 4).order(ByteOrder.LITTLE_ENDIAN).getInt(); }
  static void p32(byte[] d, int o, int v) { ByteBuffer.wrap(d, o, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(v); }

  /** Res_value at o: size(2) res0(1) dataType(1) data(4) */
  static void fixValue(byte[] d, int o) {
    int type = d[o + 3] & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) p32(d, o + 4, swapId(u32(d, o + 4)));
  }

  static byte[] fixTable(byte[] d) {
    int headerSize = u16(d, 2), size = u32(d, 4);
    for (int o = headerSize; o < size; o += u32(d, o + 4)) {
      if (u16(d, o) == 0x0200) fixPackage(d, o);
    }
    return d;
  }

  static void fixPackage(byte[] d, int pkg) {
    int hs = u16(d, pkg + 2), size = u32(d, pkg + 4);
    if (u32(d, pkg + 8) != 0x7f) return;
    int typeStrings = pkg + u32(d, pkg + 8 + 4 + 256);
    // type names: string i is the name of type id i+1 -> exchange the two offsets
    int count = u32(d, typeStrings + 8), offs = typeStrings + u16(d, typeStrings + 2);
    if (Math.max(A, B) > count) throw new IllegalStateException("type ids beyond type string count " + count);
    int oa = u32(d, offs + 4 * (A - 1)), ob = u32(d, offs + 4 * (B - 1));
    p32(d, offs + 4 * (A - 1), ob); p32(d, offs + 4 * (B - 1), oa);
    for (int o = pkg + hs; o < pkg + size; o += u32(d, o + 4)) {
      int type = u16(d, o);
      if (type == 0x0202) {                       // typeSpec
        d[o + 8] = (byte) swapType(d[o + 8] & 0xff);
      } else if (type == 0x0201) {                // type
        d[o + 8] = (byte) swapType(d[o + 8] & 0xff);
        int chs = u16(d, o + 2), entryCount = u32(d, o + 12), entriesStart = u32(d, o + 16);
        if ((d[o + 9] & 0x01) != 0) throw new IllegalStateException("sparse type not handled");
        for (int i = 0; i < entryCount; i++) {
          int eo = u32(d, o + chs + 4 * i);
          if (eo == -1) continue;
          int e = o + entriesStart + eo;
          int esize = u16(d, e), eflags = u16(d, e + 2);
          if ((eflags & 0x0001) != 0) {           // complex: parent + count maps
            p32(d, e + 8, swapId(u32(d, e + 8)));
            int n = u32(d, e + 12);
            for (int m = 0, mo = e + esize; m < n; m++, mo += 12) {
              p32(d, mo, swapId(u32(d, mo)));
              fixValue(d, mo + 4);
            }
          } else {
            fixValue(d, e + esize);
          }
        }
      }
    }
  }

  static byte[] fixXml(byte[] d) {
    int size = u32(d, 4);
    for (int o = u16(d, 2); o < size; o += u32(d, o + 4)) {
      int type = u16(d, o), hs = u16(d, o + 2), csize = u32(d, o + 4);
      if (type == 0x0180) {                       // resource map: attr id per attribute name
        for (int p = o + hs; p < o + csize; p += 4) p32(d, p, swapId(u32(d, p)));
      } else if (type == 0x0102) {                // start element
        int ext = o + hs;
        int attrStart = u16(d, ext + 8), attrSize = u16(d, ext + 10), attrCount = u16(d, ext + 12);
        for (int i = 0; i < attrCount; i++) fixValue(d, ext + attrStart + i * attrSize + 12);
      } else if (type == 0x0104) {                // cdata
        fixValue(d, o + hs + 4);
      }
    }
    return d;
  }
}
