package com.business.module.school.activity

import app.media.ProgressListener

class ExerciseDoHomeWorkProgressListener(
    private val uploadPaths: List<String>,
    private val activity: ExerciseDoHomeWorkActivity
) : ProgressListener {
    override fun onStart() {
        uploadPaths.toString()
    }

    /**
     * Builds one URL for each imgList entry, keeping imgList order.
     */
    override fun onFinish(urlPaths: List<String>) {
        urlPaths.toString()
        val resultPaths = mutableListOf<String>()
        var index = 0
        // Entries containing "http" take their URL from imgMap, or "" if none is found.
        // Every other entry uses the next urlPaths item. So urlPaths needs one item for each such
        // entry, in order. Example: [http-a, b, c] gives [imgMap[http-a], urlPaths[0],
        // urlPaths[1]].
        activity.imgList.forEach {
            if (it.contains("http")) {
                val url = activity.imgMap[it] ?: ""
                resultPaths.add(url)
            } else {
                resultPaths.add(urlPaths[index])
                index++
            }
        }
        resultPaths.toString()
        activity.postData(resultPaths, null)
        activity.dialog.dismiss()
    }

    /**
     * Only the dialog is dismissed here; nothing is posted.
     */
    override fun onError(error: String) {
        activity.dialog.dismiss()
    }
}
