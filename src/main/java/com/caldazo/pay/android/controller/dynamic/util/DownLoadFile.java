/*
 * Describes one file through a progress counter, a local path and a remote path. The three static
 * factories fill different subsets of these, and the setters can change any of them later.
 */
package com.caldazo.pay.android.controller.dynamic.util;

public class DownLoadFile {

    /**
     * The setter does not check the range; createLocalFile sets it to 100, and the other two
     * factories leave it at the int default of 0.
     */
    private int progress;
    private String loacalfilePath;
    private String netFilePath;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getLoacalfilePath() {
        return loacalfilePath;
    }

    public void setLoacalfilePath(String loacalfilePath) {
        this.loacalfilePath = loacalfilePath;
    }

    public String getNetFilePath() {
        return netFilePath;
    }

    public void setNetFilePath(String netFilePath) {
        this.netFilePath = netFilePath;
    }

    /**
     * Fills both paths and leaves progress at 0.
     */
    public static DownLoadFile createDownLoadFile(String localFilePath, String netFilePath) {
        DownLoadFile downLoadFile = new DownLoadFile();
        downLoadFile.setNetFilePath(netFilePath);
        downLoadFile.setLoacalfilePath(localFilePath);
        return downLoadFile;
    }

    /**
     * Sets only the remote path, so the local path stays null and progress stays 0 until the
     * setters are called.
     */
    public static DownLoadFile createNetFile(String netFilePath) {
        DownLoadFile downLoadFile = new DownLoadFile();
        downLoadFile.setNetFilePath(netFilePath);
        return downLoadFile;
    }

    /**
     * Sets only the local path, with progress already at 100 and no remote path.
     */
    public static DownLoadFile createLocalFile(String localFilePath) {
        DownLoadFile downLoadFile = new DownLoadFile();
        downLoadFile.setLoacalfilePath(localFilePath);
        downLoadFile.setProgress(100);
        return downLoadFile;
    }

    @Override
    public String toString() {
        // Paths are printed inside single quotes, and a null path appears as 'null'.
        return "DownLoadFile{" +
                "progress=" + progress +
                ", loacalfilePath='" + loacalfilePath + '\'' +
                ", netFilePath='" + netFilePath + '\'' +
                '}';
    }
}
