/*
 * Supplies Gson with the ExamineListBean.ExamineInfo type for generic deserialization.
 */
package com.business.module.school.activity

import com.business.bean.ExamineListBean
import com.google.gson.reflect.TypeToken

class ExamineInfoTypeToken : TypeToken<ExamineListBean.ExamineInfo>()
