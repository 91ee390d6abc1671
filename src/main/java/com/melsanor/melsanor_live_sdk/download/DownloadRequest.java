/*
 * Holds an immutable description of one download, made through Builder. The manager uses the name
 * and folder to find the file on disk and the URI to fetch it.
 */
package com.melsanor.melsanor_live_sdk.download;

import java.io.File;

/**
 * What to download: the file's URI, the name it is saved under and its folder.
 */
public class DownloadRequest {
    private final String uri;
    private final File folder;
    private final String name;

    private DownloadRequest(String uri, File folder, String name) {
        this.uri = uri;
        this.folder = folder;
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public File getFolder() {
        return folder;
    }

    public String getName() {
        return name;
    }

    /**
     * Each setter returns the builder, so the calls chain before build.
     */
    public static class Builder {
        private String uri;
        private File folder;
        private String name;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public DownloadRequest build() {
            // No field is checked here; any value left unset stays null in the request.
            return new DownloadRequest(uri, folder, name);
        }
    }
}
