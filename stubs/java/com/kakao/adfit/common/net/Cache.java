// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the Volley-style response cache
// entry.
package com.kakao.adfit.common.net;

import java.util.Collections;
import java.util.Map;

public interface Cache {
    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();
    }
}
