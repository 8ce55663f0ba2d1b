/*
 * Deletes a file or a directory tree by renaming each entry to its own path with the current
 * millisecond count appended, then deleting the renamed entry. deletePath handles the top level
 * and hands nested entries that are not plain files to deleteRecursively. That method repeats the
 * same pattern depth first, so children are removed before their parent.
 */
package com.se.zhcw.common.util;

import java.io.File;

public class FileDeleteUtil {
    /**
     * Expects a directory. A null listing is handled like an empty one, and the entry itself is
     * renamed and deleted.
     */
    private static void deleteRecursively(File pFile) {
        File[] files = pFile.listFiles();
        if (files == null || files.length == 0) {
            File file = new File(pFile.getAbsolutePath() + System.currentTimeMillis());
            pFile.renameTo(file);
            file.delete();
        } else {
            for (File file3 : files) {
                // Existing files are removed directly; anything else, including a directory or an
                // entry that has vanished, recurses, where a null listing takes the
                // rename-and-delete path.
                if (file3.exists() && file3.isFile()) {
                    File file = new File(file3.getAbsolutePath() + System.currentTimeMillis());
                    file3.renameTo(file);
                    file.delete();
                } else {
                    deleteRecursively(file3);
                }
            }
            File file4 = new File(pFile.getAbsolutePath() + System.currentTimeMillis());
            pFile.renameTo(file4);
            file4.delete();
        }
    }

    /**
     * 删除文件夹中的所有文件包括子目录
     *
     * @param path 要删除的路径
     */
    public static boolean deletePath(String path) {

        try {
            File file = new File(path);
            // 删除当前目录下的所有档案和子目录的档案
            if (file.isFile()) {
                File file2 = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(file2);
                file2.delete();

            } else {
                File[] ffiles = file.listFiles();
                // A path that does not exist is not a file and lists as null, so nothing is done
                // and true is still returned.
                if (ffiles != null) {
                    if (ffiles.length == 0) {
                        File file1 = new File(file.getAbsolutePath() + System.currentTimeMillis());
                        file.renameTo(file1);
                        file1.delete();

                    } else {
                        for (File file3 : ffiles) {
                            if (file3.exists() && file3.isFile()) {
                                File file1 = new File(file3.getAbsolutePath() + System.currentTimeMillis());
                                file3.renameTo(file1);
                                file1.delete();

                            } else {
                                deleteRecursively(file3);
                            }
                        }
                        File file2 = new File(file.getAbsolutePath() + System.currentTimeMillis());
                        file.renameTo(file2);
                        file2.delete();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            // 其余错误视为删除失败
            return false;
        }
        // true only means no exception was thrown; the boolean results of renameTo and delete are
        // not checked.
        return true;
    }
}
