/*
 * Writes each crash event as a JSON file inside a per-session subfolder of folder, named by
 * metadata.sessionId and created when missing. persistEvent records the type, the metadata
 * timestamp and custom keys, the throwable's class name, message and stack frames as strings, and
 * the reporting thread's name. With includeAllThreads it also adds the names of every other live
 * thread. createTempFile gives each event a new unique file, so events in one session accumulate
 * instead of overwriting each other. I/O failures are rethrown as UncheckedIOException.
 */
package reportwriting;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public record EventPersister(File folder) {
    public void persistEvent(Throwable throwable, Thread thread, String type, crashmeta.EventMetadata metadata,
            boolean includeAllThreads) {
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("timestamp", metadata.timestampSeconds);
        event.put("exception", throwable.getClass().getName());
        event.put("message", throwable.getMessage());
        event.put("frames", Arrays.stream(throwable.getStackTrace()).map(String::valueOf).toList());
        event.put("thread", thread.getName());
        event.put("customKeys", metadata.customKeys);
        if (includeAllThreads) {
            event.put("threads", Thread.getAllStackTraces().keySet().stream().filter(other -> other != thread)
                    .map(Thread::getName).toList());
        }
        File sessionFolder = new File(folder, metadata.sessionId);
        sessionFolder.mkdirs();
        try {
            Files.writeString(File.createTempFile("event", ".json", sessionFolder).toPath(),
                    new JSONObject(event).toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
