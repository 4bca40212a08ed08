/*
 * Reads single values from the bundled assets file network.xml. Each public getter names an
 * element, and read parses the whole file with DOM, takes the first element with that tag and
 * returns its trimmed text. The file is opened and parsed again on every call. A missing file,
 * malformed XML or an absent element gives an empty string.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * assets/network.xml 中的网络配置（体验会议室号、找回账号地址）
 */
public class NetworkXML {
    private static final String FILE = "network.xml";

    public static String getTryoutRoomId(Context context) {
        return read(context, "tryoutRoomId");
    }

    public static String getFindAccountUrl(Context context) {
        return read(context, "findAccountUrl");
    }

    private static String read(Context context, String tag) {
        InputStream in = null;
        try {
            in = context.getAssets().open(FILE);
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList list = doc.getElementsByTagName(tag);
            return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
        } catch (Exception e) {
            return "";
        } finally {
            // The stream is closed in finally, and a failure to close is swallowed so that it
            // cannot replace the value already being returned.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
