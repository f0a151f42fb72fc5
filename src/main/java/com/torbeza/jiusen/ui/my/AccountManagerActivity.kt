/*
 * Shows the account screen. The saved account is written once at creation, while the nickname is
 * re-read in onResume so a change made in NameChangeActivity appears on return. Taps open the
 * nickname and password screens. The exit button clears account data through
 * LogoutAccountCleanHelper, then restarts MainActivity in a fresh task.
 */
package com.torbeza.jiusen.ui.my

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.databinding.ActivityAccountManagerBinding
import com.torbeza.jiusen.util.getPrefString

class AccountManagerActivity :
    BaseBindingActivity<ActivityAccountManagerBinding, AccountManagerViewModel>() {
    override fun getViewBinding(): ActivityAccountManagerBinding =
        ActivityAccountManagerBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        InitView()
        InitData()
    }

    private fun InitView() {
        binding.accoutmanagerLlBack.setOnClickListener {
            finish()
        }

        binding.accountmanagerLlChangeNickname.setOnClickListener {
            val intent = Intent(applicationContext, NameChangeActivity::class.java)
            startActivity(intent)
        }

        binding.accountmanagerLlChangePwd.setOnClickListener {
            val intent = Intent(applicationContext, PasswordChangerActivity::class.java)
            startActivity(intent)
        }

        binding.accountmanagerBtnExit.setOnClickListener {
            val logoutHelper = LogoutAccountCleanHelper()
            logoutHelper.cleanAccountInfo()

            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK only works together with NEW_TASK; the pair removes every activity in the
            // task, so Back cannot return here after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    private fun InitData() {
        //初始化显示账号信息
        val account = applicationContext.getPrefString("account")
        // A null or empty value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(account)) {
            binding.accoutmanagerTvPhone.text = account
        }
    }

    override fun onResume() {
        super.onResume()
        val nickname = applicationContext.getPrefString("user_nickname")
        if (!TextUtils.isEmpty(nickname)) {
            binding.accoutmanagerTvNichname.text = nickname
        }
    }
}
