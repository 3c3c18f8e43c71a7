package com.jalsalin.fuseappsdk.ads.platform
