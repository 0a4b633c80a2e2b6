# aapt v1 always puts attr at type 01, but the code's anim ids are 0x7f01xxxx. public.xml pins anim at 0x7f02xxxx
# (same low bits as the code's); this swaps the type ids 01 <-> 02 of package 0x7f in res.apk (resources.arsc and
# every compiled XML file) and in R.java, so the code's 0x7f01 anim literals resolve.
import re, struct, zipfile

def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (1, 2):
        return v ^ 0x30000   # 01 <-> 02
    return v

def fix_u32(b, off):
    b[off:off + 4] = struct.pack('<I', swap_id(struct.unpack_from('<I', b, off)[0]))

def fix_value(b, off):   # Res_value: size u16, res0 u8, dataType u8, data u32
    if b[off + 3] in (0x01, 0x02, 0x07, 0x08):   # reference, attribute, dynamic reference/attribute
        fix_u32(b, off + 4)

def chunks(b, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', b, start)
        yield start, typ, hsize, size
        start += size

def swap_xml(b):
    for off, typ, hsize, size in chunks(b, 8, len(b)):
        if typ == 0x0180:   # resource map: attr ids
            for o in range(off + hsize, off + size, 4):
                fix_u32(b, o)
        elif typ == 0x0102:   # start element
            ext = off + hsize
            astart, asize, acount = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(acount):
                fix_value(b, ext + astart + i * asize + 12)
        elif typ == 0x0104:   # cdata
            fix_value(b, off + hsize + 4)

def swap_arsc(b):
    _, hsize, _ = struct.unpack_from('<HHI', b, 0)
    for off, typ, phsize, psize in chunks(b, hsize, len(b)):
        if typ != 0x0200 or struct.unpack_from('<I', b, off + 8)[0] != 0x7f:
            continue
        type_strings = off + struct.unpack_from('<I', b, off + 268)[0]
        o0 = type_strings + struct.unpack_from('<H', b, type_strings + 2)[0]   # string offsets array
        b[o0:o0 + 4], b[o0 + 4:o0 + 8] = b[o0 + 4:o0 + 8], b[o0:o0 + 4]     # type names 1 and 2
        for c, ctyp, chsize, csize in chunks(b, off + phsize, off + psize):
            if ctyp in (0x0201, 0x0202) and b[c + 8] in (1, 2):   # type / typeSpec: id byte
                b[c + 8] ^= 3
            if ctyp != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', b, c + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', b, c + chsize + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = c + entries + eo
                esize, flags = struct.unpack_from('<HH', b, e)
                if flags & 1:   # map entry: parent, count, then (name, Res_value) pairs
                    fix_u32(b, e + 8)
                    n = struct.unpack_from('<I', b, e + 12)[0]
                    for k in range(n):
                        m = e + esize + 12 * k
                        fix_u32(b, m)
                        fix_value(b, m + 4)
                else:
                    fix_value(b, e + esize)

def swap_apk(path):
    with zipfile.ZipFile(path) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(path, 'w') as z:
        for info, data in items:
            b = bytearray(data)
            if info.filename == 'resources.arsc':
                swap_arsc(b)
            elif info.filename.endswith('.xml') and b[:4] == b'\x03\x00\x08\x00':
                swap_xml(b)
            z.writestr(info, bytes(b))

def swap_java(path):
    with open(path) as f:
        text = f.read()
    text = re.sub(r'0x7f0([12])([0-9a-f]{4})', lambda m: '0x7f0%d%s' % (3 - int(m.group(1)), m.group(2)), text)
    with open(path, 'w') as f:
        f.write(text)
