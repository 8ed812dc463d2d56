package com.calnovo.app.purchases.main.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.resources.LayoutResources
import app.resources.StringIds

/** Where a build without Google billing tells the user what became of their payment information. */
class GiapMigrationInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_giap_migration_info)
        setTitle(StringIds.profile_paymentinformation)
    }
}
