package firestoreapi;

/** state as IntEnums gives it: 1 error, 2 running, 3 success. */
public record BundleProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes,
        Exception exception, int state) {
}
