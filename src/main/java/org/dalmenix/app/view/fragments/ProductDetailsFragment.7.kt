package org.dalmenix.app.view.fragments

import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.like.OnLikeListener
import org.dalmenix.app.R
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.utils.AppUtils

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {

    // Joins the pieces of the description that fit into limitChar and returns the joined text
    // together with the number of trailing characters that go past the limit.
    private fun joinAndReturnProfile1(
        description: String,
        descriptionString: String,
        arr: List<String>,
        indexNo: Int,
        limitChar: Int
    ): Pair<String, Int> {
        var finalString = ""
        var finalString2 = ""
        var showList: MutableList<String> = ArrayList()
        var showList2: MutableList<String> = ArrayList()
        var index: Int
        var check: String = ""

        if (indexNo == arr.size - 1) {
            showList.add(description)
            showList2.add(descriptionString)
            index = 1
        } else {
            showList = description.split(" " + arr[indexNo + 1] + " ") as MutableList<String>
            showList2 = descriptionString.split(" " + arr[indexNo + 1] + " ") as MutableList<String>
            if (showList.size > 2) {
                val a = description.split(" " + arr[indexNo] + " ") as MutableList<String>
                if (a.size >= 2)
                    check = a[1].split(" ")[0]
            }
            index = 1
            for (i in showList2) {
                finalString2 = finalString2 + i
                val len = AppUtils.toHTML(finalString2).toString().trim().filterHTMLAndSpaceLengthProfile()
                if (len < limitChar) {
                    index++
                } else if (len == limitChar) {
                    break
                } else if (len < limitChar + arr[indexNo].length) {
                    break
                } else {
                    if (index > 1) {
                        index--
                        break
                    }
                }
            }
            finalString2 = ""
        }

        if (index > showList.size) index = showList.size
        var j = 0
        while (j < index) {
            if (j > 0) {
                if (AppUtils.toHTML(check).toString().trim().equals(arr[indexNo + 1])) {
                    finalString += " " + check + " "
                    finalString2 += " " + check + " "
                } else {
                    finalString += " " + arr[indexNo + 1] + " "
                    finalString2 += " " + arr[indexNo + 1] + " "
                }
            }
            finalString += showList[j]
            finalString2 += showList2[j]
            j++
        }

        var stringLength = AppUtils.toHTML(finalString2).toString().trim().filterHTMLAndSpaceLength() - limitChar
        if (stringLength < 0)
            stringLength = 0

        for (strLength in 0..10) {

            AppUtils.toHTML(finalString2).toString().trim()

            if (AppUtils.toHTML(finalString2.substring(finalString2.length - stringLength - strLength, finalString2.length)).toString().trim().replace(" ", "").length == stringLength) {
                stringLength += strLength
                break
            }
        }
        return Pair(finalString, stringLength)
    }

    private fun findcharAndReturn2(description: String, limitChar: Int): Pair<String, Boolean> {
        var found = false
        var count = 0
        val showList = AppUtils.toHTML(description).toString().trim().split(" ")
        for (i in showList.indices) {
            count += showList[i].filterHTMLAndSpaceLength2()
            if (i == showList.size - 1 && count == limitChar) {
                return Pair(description, found)
            } else if (count >= limitChar) {
                val (a, ind) = joinAndReturn1(description, description, showList, i, limitChar)
                found = true
                return Pair<String, Boolean>(a.substring(0, a.toString().length - (ind)), found)
            }
        }
        return Pair(description, found)
    }

    private fun String.filterHTMLAndSpaceLength2() = this.replace(" ", "").replace("\n", "").replace("\t", "").replace("^\\s*", "").length

    // Cuts the description to limitChar visible characters; the flag tells whether it was cut.
    private fun findcharAndReturnProfile(description: String, limitChar: Int): Pair<String, Boolean> {
        var found = false
        var count = 0
        val showList = AppUtils.toHTML(description).toString().trim().split(" ")
        for (i in showList.indices) {

            if (showList[i] != "\n" && showList[i] != "&nbsp") {
                count += (showList[i].replace(" ", "").replace("\n", "").length)
            }

            if (count == limitChar && i == showList.size - 1) {
                return Pair(description, found)
            } else if (count >= limitChar) {

                val remainCharCount = count - limitChar
                var a = joinAndReturnProfile(description, showList, i, limitChar)
                if (i == showList.size - 1) {
                    a = a.substring(0, a.toString().length - remainCharCount - 5)
                } else {
                    a = a.substring(0, a.toString().length - remainCharCount - 1)
                }
                found = true
                return Pair(a, found)
            }
        }
        return Pair(description, found)
    }

    private fun joinAndReturnProfile(description: String, arr: List<String>, indexNo: Int, limitChar: Int): String {
        var finalString = ""
        var finalString2 = ""
        var showList: MutableList<String> = ArrayList()
        var showList2 = ArrayList<String>()
        var index = 0
        var index2 = 0
        if (indexNo == arr.size - 1) {
            showList.add(description)
            showList2.add(description)

        } else {
            val check = arr[indexNo + 1].split("\n")

            showList = description.split(check[0]) as MutableList<String>

            for (k in 0..indexNo) {
                showList2.add(arr[k])
            }
        }

        index = 1
        for (i in showList) {
            finalString = finalString + i
            val len = AppUtils.toHTML(finalString).toString().trim().replace(" ", "").replace("\n", "").length
            if (len < limitChar) {
                index++
            } else if (len == limitChar) {
                break
            } else if (len < limitChar + arr[indexNo].length) {
                break
            } else {
                if (index > 1) {
                    index--
                    break
                }
            }
        }
        if (index > showList.size) index = showList.size
        finalString = ""
        var j = 0
        while (j < index) {
            finalString += showList[j]
            j++
        }

        index2 = 1
        for (i in showList2) {
            finalString2 = finalString2 + i
            val len = AppUtils.toHTML(finalString2).toString().trim().replace(" ", "").replace("\n", "").length
            if (len < limitChar) {
                index2++
            } else if (len == limitChar) {
                break
            } else if (len < limitChar + arr[indexNo].length) {
                break
            } else {
                if (index2 > 1) {
                    index2--
                    break
                }
            }
        }

        if (index2 > showList2.size) index2 = showList2.size
        finalString2 = ""
        var i = 0
        while (i < index2) {
            finalString2 += showList2[i]
            i++
        }

        Log.e("finalString_1", "$finalString")
        Log.e("finalString_2", "$finalString2")

        return finalString.toString()
    }


    // Cuts the description to limitChar visible characters; the flag tells whether it was cut.
    private fun findcharAndReturn(description: String, limitChar: Int): Pair<String, Boolean> {
        var found = false
        var count = 0
        val showList = AppUtils.toHTML(description).toString().trim().split(" ")
        for (i in showList.indices) {

            if (showList[i] != "\n" && showList[i] != "&nbsp") {
                count += (showList[i].replace(" ", "").replace("\n", "").length)
            }

            if (count == limitChar && i == showList.size - 1) {
                return Pair(description, found)
            } else if (count >= limitChar) {

                val remainCharCount = count - limitChar
                var a = joinAndReturn(description, showList, i, limitChar)
                if (i == showList.size - 1) {
                    a = a.substring(0, a.toString().length - remainCharCount - 5)
                } else {
                    a = a.substring(0, a.toString().length - remainCharCount - 1)
                }
                found = true
                return Pair(a, found)
            }
        }
        return Pair(description, found)
    }

    private fun joinAndReturn(description: String, arr: List<String>, indexNo: Int, limitChar: Int): String {
        val descriptionText = AppUtils.toHTML(description).toString().trim()
        val finalList = emptyList<String>()

        var finalString = ""

        var index = 1

        var showList: MutableList<String> = arrayListOf()
        var showList2 = arrayListOf<String>()

        if (indexNo == arr.size - 1) {

            val semiColoneCheck = arr[indexNo].split("\n")

            showList.add(description)

        } else {

            val check = arr[indexNo + 1].split("\n")
            showList = description.split(" " + check[0] + " ") as MutableList<String>
            for (k in 0..indexNo) {
                showList2.add(arr[k])
            }
        }
        Log.e("final", finalList.toString())

        finalString = ""
        index = 1
        for (i in showList) {
            finalString = finalString + i
            val len = AppUtils.toHTML(finalString).toString().trim().replace(" ", "").replace("\n", "").length
            if (len < limitChar) {
                index++
            } else if (len == limitChar) {
                break
            } else if (len < limitChar + arr[indexNo].length) {
                break
            } else {
                if (index > 1) {
                    index--
                    break
                }
            }
        }
        if (index > showList.size) index = showList.size
        finalString = ""
        var j = 0
        while (j < index) {
            finalString += showList[j]
            j++
        }

        return finalString.toString()
    }

    private fun openShareEmailPopup() {
        lateinit var friendEmail1: EditText
        lateinit var friendEmail2: EditText
        lateinit var friendEmail3: EditText
        lateinit var closeButton: ImageView
        lateinit var btnSendEmail: TextView
        lateinit var btnClose: TextView

        val layoutInflater: LayoutInflater = requireActivity().layoutInflater
        val customView: View = layoutInflater.inflate(R.layout.email_share_product_dialog, null)

        closeButton = customView.findViewById(R.id.ivClose)
        friendEmail1 = customView.findViewById(R.id.etFriendEmail1)
        friendEmail2 = customView.findViewById(R.id.etFriendEmail2)
        friendEmail3 = customView.findViewById(R.id.etFriendEmail3)
        btnSendEmail = customView.findViewById(R.id.btnSendEmail)
        btnClose = customView.findViewById(R.id.btnClose)
        val dialog = AlertDialog.Builder(this.activity).create()
        dialog.setView(customView)

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        btnSendEmail.setOnClickListener {
                    val friendEmailStr1 = friendEmail1.text.toString()
                    val friendEmailStr2 = friendEmail2.text.toString()
                    val friendEmailStr3 = friendEmail3.text.toString()

                    if (!(friendEmailStr1.isEmpty() || AppUtils.validateEmail(friendEmailStr1))) {
                        AppUtils.showSnackbar(customView, getString(R.string.valid_email_msg))
                        return@setOnClickListener
                    }

                    if (!(friendEmailStr2.isEmpty() || AppUtils.validateEmail(friendEmailStr2))) {
                        AppUtils.showSnackbar(customView, getString(R.string.valid_email_msg))
                        return@setOnClickListener
                    }

                    if (!(friendEmailStr3.isEmpty() || AppUtils.validateEmail(friendEmailStr3))) {
                        AppUtils.showSnackbar(customView, getString(R.string.valid_email_msg))
                        return@setOnClickListener
                    }

                    if (friendEmailStr1.isEmpty() && friendEmailStr2.isEmpty() && friendEmailStr3.isEmpty()) {
                        AppUtils.showSnackbar(customView, getString(R.string.atleast_one_email_msg))
                    } else {
                        emailShareProduct(friendEmailStr1, friendEmailStr2, friendEmailStr3)
                        dialog.dismiss()
                    }

        }
        dialog.setCancelable(false)
        dialog.show()
    }
}
