/*
 * Static helpers connecting e-book beans, the download manager and the DBEBook table. downloadBook
 * resumes a known task or starts one, then saves its new id on the book row.
 * deleteEBookDownloadFile undoes that by removing the task and file and resetting the id to 0. The
 * three list methods turn download-manager cursors filtered by the e-book MIME type into
 * MyDownloadInfo lists. keepInDb merges a fresh book list with the rows already stored for the
 * current user.
 */
package com.zaltenex.newclass.ebook.download;

import android.content.Context;
import android.database.Cursor;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.db.entity.DBEBookDao;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.yy.android.educommon.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EBookDownloadController {


    /**
     * 开始下载
     *
     * @param bookDownloadBean the item to download
     */
    public static void downloadBook(Context context, EBookDownloadBean bookDownloadBean, DownloadManager downloadManager) {
        if (bookDownloadBean.hasDownloaded()) {// 之前下载过，也许暂停了，也许出错了，现在继续下载
            bookDownloadBean.resumeDownload(downloadManager);
        } else {
            // Each product gets its own folder: the base e-book path, then the product id, then a
            // separator.
            String path = AppPathUtil.getEBookDownloadPath(context) + bookDownloadBean.getB().getProductId()+File.separator;
            long id = bookDownloadBean.startDownload(downloadManager, path);
            if (id > 0) { // 第一次下载，启动下载任务
                // Saving the id to the row is what makes hasDownloaded true later and lets
                // keepInDb carry it over; an id of 0 or less leaves the bean not downloaded.
                bookDownloadBean.getB().setDownloadId(id);
                DaoFactory.getInstance().getDBEBookDao().update(bookDownloadBean.getB());
                // The record is looked up through the shared instance rather than the manager
                // passed in.
                MyDownloadInfo downloadInfo = DownloadManager.getInstance(context).getDownloadInfoById(id);
                bookDownloadBean.setDownloadInfo(downloadInfo);
            }
        }
    }


    /**
     * 电子书文件的下载记录
     */
    public static List<MyDownloadInfo> getDownloadFile(Context context) {
        Cursor cursor = DownloadManager.getInstance(context).getDownloadListByType(EBookDownloadBean.MIME);
        // A null cursor yields null rather than an empty list, so callers must handle both.
        if (cursor == null) {
            return null;
        }
        List<MyDownloadInfo> downloadInfoList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            downloadInfoList.add(DownloadManager.cursorToInfo(context, cursor));
        }
        cursor.close();
        return downloadInfoList;
    }

    /**
     * 电子书BOOK已经下载成功的记录
     */
    public static List<MyDownloadInfo> getDownloadSuccessEBook(Context context) {
        Cursor cursor = DownloadManager.getInstance(context).getSuccessListByType(EBookDownloadBean.MIME);
        if (cursor == null) {
            return null;
        }
        List<MyDownloadInfo> downloadInfoList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            downloadInfoList.add(DownloadManager.cursorToInfo(context, cursor));
        }
        cursor.close();
        return downloadInfoList;
    }

    /**
     * 当前正在下载文件中电子书的记录
     */
    public static List<MyDownloadInfo> getDownloadingFiles(Context context) {
        Cursor cursor = DownloadManager.getInstance(context).getDownloadingListByType(
                new String[]{EBookDownloadBean.MIME});
        if (cursor == null) {
            return null;
        }
        List<MyDownloadInfo> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(DownloadManager.cursorToInfo(context, cursor));
        }
        cursor.close();
        return list;
    }


    public static void deleteEBookDownloadFile(Context context, EBookDownloadBean bean) {
        if (bean == null) {
            return;
        }

        DownloadManager.getInstance(context).deleteDownload(bean.getDownloadId());
        // The file path is read before setDownloadInfo(null), since getFilePath returns null once
        // the record is gone.
        FileUtils.delete(bean.getFilePath());
        // Resetting the id to 0 and saving the row makes hasDownloaded false, so the next
        // downloadBook starts a new task.
        bean.getB().setDownloadId(0L);
        bean.setDownloadInfo(null);
        DaoFactory.getInstance().getDBEBookDao().update(bean.getB());
    }


    /**
     * Keeps the server's e-book list in the database for the signed-in user: a book already there
     * keeps its row and download id, so its download is found again; the rows are returned.
     */
    public static List<DBEBook> keepInDb(List<DBEBook> books) {
        if (books == null) {
            return null;
        }
        DBEBookDao dao = DaoFactory.getInstance().getDBEBookDao();
        long userId = StudyCenterUserHelper.getUserId();
        for (DBEBook book : books) {
            // Matches on user and book id; only the first match supplies the row id and download
            // id.
            List<DBEBook> old = dao.queryBuilder().where(DBEBookDao.Properties.UserId.eq(userId),
                    DBEBookDao.Properties.BookId.eq(book.getBookId())).list();
            if (!old.isEmpty()) {
                book.setId(old.get(0).getId());
                book.setDownloadId(old.get(0).getSafeDownloadId());
            }
            // The same list instance comes back, each book now stamped with the user id and
            // written by insertOrReplace, which overwrites the row sharing its id when one was
            // found.
            book.setUserId(userId);
            dao.insertOrReplace(book);
        }
        return books;
    }
}
