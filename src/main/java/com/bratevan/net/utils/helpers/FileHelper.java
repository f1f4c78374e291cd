/*
 * Resolves a content or file Uri to a local file path. getFilePathFromUri sends any Uri with an
 * authority to copyContentUriToFile. That method streams the content into the app cache directory,
 * names the file with the MD5 hex of the Uri string plus ".jpg", and returns the file's path.
 * Other Uris are resolved by document provider type, by reading the "_data" column through
 * queryDataColumn, or by taking the Uri path. Copy failures are printed and give a null path.
 */
package com.bratevan.net.utils.helpers;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHelper {

  private static File createCacheFile(Context context, String fileName) {
    File outDir = context.getCacheDir();

    // One name maps to one file, so repeated copies of the same Uri reuse and overwrite it; if
    // createNewFile fails the error is printed and the File is still returned.
    File outFile = new File(outDir, fileName + ".jpg");
    if (!outFile.exists()) {
      try {
        outFile.createNewFile(); // IOException
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return outFile;
  }

  /**
   * Copies in 8 KB chunks until read returns -1. The output stream is closed in finally even when
   * a write throws, while the input stream stays open for the caller. Returns null when
   * inputStream is null.
   */
  private static File copyStreamToCacheFile(Context context, InputStream inputStream, String fileName)
      throws IOException {
    File outFile = null;
    if (inputStream != null) {
      int read;
      byte[] buffers = new byte[8192];
      outFile = createCacheFile(context, fileName);
      if (outFile != null) {
        OutputStream outputStream = new FileOutputStream(outFile); // FileNotFoundException
        try {
          while ((read = inputStream.read(buffers)) != -1) { // IOException
            outputStream.write(buffers, 0, read); // IOException
          }
          outputStream.flush(); // IOException
        } finally {
          try {
            outputStream.close(); // IOException
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    return outFile;
  }

  /**
   * Получение значения колонки для Uri
   *
   * @param context       контекст
   * @param uri           валидный URI, по которому происходит выполнение запроса
   * @param selection     (необязательный аргумент) условие выборки (например, "_id=?")
   * @param selectionArgs (необязательный аргумент) аргументы условия выборки (например, {"1"})
   * @return значение из колонки "_data"
   */
  public static String queryDataColumn(Context context, Uri uri, String selection,
                               String[] selectionArgs) {
    String column = "_data";
    String filePath = null;
    String[] projections = {column};

    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(uri, projections, selection, selectionArgs,
          null);
      // Only the first row is read; a null cursor or no rows leave filePath null, and the cursor
      // is closed in finally either way.
      if (cursor != null && cursor.moveToFirst()) {
        // Throws IllegalArgumentException if the result has no "_data" column.
        int columnIndex = cursor.getColumnIndexOrThrow(column);
        filePath = cursor.getString(columnIndex);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return filePath;
  }

  /**
   * Returns null when the Uri has no authority, the resolver gives no stream, or an IOException
   * occurs; otherwise returns the path part of the cache file's file: URI.
   */
  public static String copyContentUriToFile(Context context, Uri uri) {
    String path = null;
    if (uri.getAuthority() != null) {
      try {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream != null) {
          try {
            File extractedCacheFile = copyStreamToCacheFile(context, inputStream, md5Hex(uri));
            path = extractedCacheFile.toURI().getPath();
          } finally {
            try {
              // Closed here because copyStreamToCacheFile leaves the input open.
              inputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return path;
  }

  private static Uri resolveUri(Uri origUri) {
    return origUri;
  }

  /**
   * Получение реального пути из uri, возвращает пустую строку, если uri равен null
   *
   * MediaStore - это системная функция Android, которая позволяет приложению добавлять свои медиа
   * файлы (так же таблицу в БД) на устройство, а так же запрашивать любой медиа файл (изображение, видео, аудио,
   * плейлист) на девайсе.
   *
   * @param context The application Context
   * @param origUri The Uri to query
   */
  public static String getFilePathFromUri(Context context, Uri origUri) {
    if (origUri == null) {
      return "";
    }

    Uri uri = resolveUri(origUri);

    // Checked first, so any Uri with an authority is copied into the cache rather than resolved to
    // a path.
    if (uri.getAuthority() != null) {
      return copyContentUriToFile(context, uri);
    }

    if (DocumentsContract.isDocumentUri(context, uri)) {
      if (isExternalStorageDocument(uri)) { // ExternalStorageProvider
        String docId = DocumentsContract.getDocumentId(uri);
        // A document id "primary:DCIM/a.jpg" splits into type "primary" and "DCIM/a.jpg", giving
        // the external storage directory plus "/DCIM/a.jpg"; other volume types fall through to
        // the final uri.getPath().
        String[] split = docId.split(":");
        String type = split[0];

        if ("primary".equalsIgnoreCase(type)) {
          return Environment.getExternalStorageDirectory() + "/" + split[1];
        }
      } else if (isDownloadsDocument(uri)) { // DownloadsProvider
        String id = DocumentsContract.getDocumentId(uri);
        // A non-numeric id makes Long.parseLong throw NumberFormatException.
        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
            Long.parseLong(id));
        return queryDataColumn(context, contentUri, null, null);
      } else if (isMediaDocument(uri)) { // MediaProvider
        String docId = DocumentsContract.getDocumentId(uri);
        // An id like "image:42" selects the images table and queries it with "_id=?" bound to
        // "42".
        String[] split = docId.split(":");
        String type = split[0];

        Uri contentUri = null;
        if ("image".equals(type)) {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
          contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        String column = "_id=?";
        String[] args = {split[1]};

        return queryDataColumn(context, contentUri, column, args);
      }
    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
      return queryDataColumn(context, uri, null, null);
    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
      return uri.getPath();
    }

    return uri.getPath();
  }

  /**
   * Each check compares the authority with a fixed provider name; because equals is called on the
   * constant, a null authority gives false.
   */
  public static boolean isDownloadsDocument(Uri uri) {
    return "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  public static boolean isExternalStorageDocument(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  public static boolean isMediaDocument(Uri uri) {
    return "com.android.providers.media.documents".equals(uri.getAuthority());
  }

  private static String md5Hex(Uri uri) {
    try {
      byte[] bytesOfMessage = uri.toString().getBytes(StandardCharsets.UTF_8);

      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] digest = md5.digest(bytesOfMessage);

      String hex = "";
      for (int i = 0; i < digest.length; i++) {
        // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so byte 0x0a
        // gives "10a", then "0a"; the 16-byte digest becomes 32 characters.
        hex += Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1);
      }

      return hex;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

    return "";
  }
}
