package configfetch;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ConfigReader {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
