package com.jalsalin.mobile.shared.ui
